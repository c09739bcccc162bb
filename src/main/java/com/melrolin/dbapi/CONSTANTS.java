package com.melrolin.dbapi;

/**
 * The data layer's shared constants. Its implementors keep their own values, so it declares none.
 */
public interface CONSTANTS
{
}
