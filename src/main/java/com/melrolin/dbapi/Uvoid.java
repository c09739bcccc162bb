/*
 * Declares an empty public class with no fields or methods.
 */
package com.melrolin.dbapi;

public class Uvoid 
{
}
