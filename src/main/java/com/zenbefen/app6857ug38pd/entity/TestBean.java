/*
 * Declares an entity type that has no fields or methods of its own.
 */
package com.zenbefen.app6857ug38pd.entity;

public class TestBean {
}
