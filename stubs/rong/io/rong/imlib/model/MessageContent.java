/*
 * Stands in for RongCloud IMLib's MessageContent (io.rong.imlib.model), which no registry serves.
 * Plain stand-in: the base type of a message's content.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
