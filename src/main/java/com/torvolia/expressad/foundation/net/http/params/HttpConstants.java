package com.torvolia.expressad.foundation.net.http.params;

/**
 * HTTP常量类，统一管理请求/响应相关的常量字段。
 */
public final class HttpConstants {

	//默认响应编码
	public static final String DEFAULT_ENCODING = "UTF-8";

	//长连接请求头取值
	public static final String CONNECTION_KEEP_ALIVE = "Keep-Alive";

	//常用HTTP请求头字段名
	public static final String HEADER_CONTENT_TYPE = "Content-Type";

	//HTTP GZIP压缩编码标识
	public static final String ENCODING_GZIP = "gzip";

	//默认请求超时时间（毫秒）
	public static final int DEFAULT_TIMEOUT_MS = 30000;

	//默认标志位
	public static final int DEFAULT_FLAGS = 0;

	//表单提交内容类型
	public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

}
