/*
 * Empty class with no fields or methods; an instance carries no data beyond its type.
 */
package com.talbedor.app.v3.event;

public class CollectionEvent {
}
