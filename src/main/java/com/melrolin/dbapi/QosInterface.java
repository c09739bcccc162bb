/*
 * Holds five text fields describing one network interface, with no behaviour.
 */
package com.melrolin.dbapi;

class QosInterface {
	String IfIndex;
	String Speed;
	String MediaType;
	String IPAddress;
	String SubnetMask;
}
