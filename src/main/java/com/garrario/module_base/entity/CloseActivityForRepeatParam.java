/*
 * Has no fields or methods, so only its type can carry meaning.
 */
package com.garrario.module_base.entity;

public class CloseActivityForRepeatParam {
}
