/*
 * Stands in for RongCloud IMLib's customer-service user info (io.rong.imlib.model), which no
 * registry serves. Plain stand-in: a value built with Builder().userId(...).build().
 */
package io.rong.imlib.model;

public class CSCustomServiceInfo {

    private final String userId;

    private CSCustomServiceInfo(String userId) {
        this.userId = userId;
    }

    public static class Builder {
        private String userId;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(userId);
        }
    }
}
