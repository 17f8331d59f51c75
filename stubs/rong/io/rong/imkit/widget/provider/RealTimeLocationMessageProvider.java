/*
 * Stands in for RongCloud IMKit's real-time location message template
 * (io.rong.imkit.widget.provider.RealTimeLocationMessageProvider), which no registry serves.
 * Plain stand-in: a marker object handed to RongIM.registerMessageTemplate(...); no message is
 * ever shown with it here (no IM server).
 */
package io.rong.imkit.widget.provider;

public class RealTimeLocationMessageProvider {
}
