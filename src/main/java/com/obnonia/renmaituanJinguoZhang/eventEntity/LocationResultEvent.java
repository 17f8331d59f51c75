/*
 * No fields are declared, so this type signals by its class alone.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class LocationResultEvent {
}
