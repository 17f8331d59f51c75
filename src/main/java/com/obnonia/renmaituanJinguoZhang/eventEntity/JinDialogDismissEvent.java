/*
 * Holds no data, so only its type distinguishes it.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class JinDialogDismissEvent {
}
