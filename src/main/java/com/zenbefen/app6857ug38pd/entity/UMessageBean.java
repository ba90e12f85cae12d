/*
 * Declares another entity type with no fields or methods of its own.
 */
package com.zenbefen.app6857ug38pd.entity;

public class UMessageBean {
}
