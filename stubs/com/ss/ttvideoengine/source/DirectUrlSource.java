/* Stand-in for the closed video engine's direct-URL source (com.ss.ttvideoengine.source): a vid and its URLs. */
package com.ss.ttvideoengine.source;

import java.util.ArrayList;
import java.util.List;

public class DirectUrlSource {
    public final String vid;
    public final List<UrlItem> items;

    private DirectUrlSource(Builder builder) {
        vid = builder.vid;
        items = builder.items;
    }

    public static class Builder {
        private String vid;
        private final List<UrlItem> items = new ArrayList<>();

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder addItem(UrlItem item) {
            items.add(item);
            return this;
        }

        public DirectUrlSource build() {
            return new DirectUrlSource(this);
        }
    }

    public static class UrlItem {
        public final String url;
        public final String cacheKey;

        private UrlItem(Builder builder) {
            url = builder.url;
            cacheKey = builder.cacheKey;
        }

        public static class Builder {
            private String url;
            private String cacheKey;

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setCacheKey(String cacheKey) {
                this.cacheKey = cacheKey;
                return this;
            }

            public UrlItem build() {
                return new UrlItem(this);
            }
        }
    }
}
