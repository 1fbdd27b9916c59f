/*
 * An empty final class with no fields or methods of its own.
 */
package com.ixririo.yyds.room.model;

public final class Placeholder {
}
