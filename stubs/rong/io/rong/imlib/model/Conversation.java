/*
 * Stands in for RongCloud IMLib's Conversation model (io.rong.imlib.model), which no registry
 * serves. Plain stand-in: only the conversation types, whose names the app puts in the
 * conversation-list address.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"),
        DISCUSSION("discussion"),
        GROUP("group"),
        SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
