/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ixririo.yyds.room.model;

public class EmptyModel {
}
