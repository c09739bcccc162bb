/*
 * Holds an event's type and priority bytes and writes them, type first, into a ByteStream request.
 */
package com.melrolin.dbapi;

public class EventHeader
    {
	
	byte type;
	byte priority;

	public EventHeader(byte type, byte priority)
		{
		this.type 	  = type;
		this.priority = priority;
		}
		
		
		public void WriteToStream(ByteStream request)
			{
			request.SetByte(type);
			request.SetByte(priority);
			return;
			}
    }
