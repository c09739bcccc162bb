/*
 * Holds a rule's start and end source ports as two public int fields.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

/**
 * A rule's source port range, as UOService.IsEqualEngineObj compares it with a service.
 */
public class UIRULE extends Uvoid
{
	public int sourcePort;
	public int sourceEndPort;
}
