package com.torvolia.expressad.atsignalcommon.n;

/** Stand-in (closed ad SDK reflection helper): the failure one reflective field or method lookup reports. */
public final class Reflection {
    private Reflection() {
    }

    public static final class Accessor {
        private Accessor() {
        }

        public static final class AccessException extends Exception {
            private final Class<?> targetClass;
            private final String fieldName;
            private final String methodName;

            public AccessException(Class<?> targetClass, String fieldName, String methodName, Throwable cause) {
                super(cause);
                this.targetClass = targetClass;
                this.fieldName = fieldName;
                this.methodName = methodName;
            }

            public Class<?> getTargetClass() {
                return targetClass;
            }

            public String getFieldName() {
                return fieldName;
            }

            public String getMethodName() {
                return methodName;
            }
        }
    }
}
