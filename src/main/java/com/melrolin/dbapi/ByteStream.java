/*
 * Reads and writes big-endian integers and length-prefixed strings in a caller-supplied byte array
 * through one shared cursor, offset, which each Get and Set call advances by the bytes it uses.
 * Nothing checks bounds, so running past the array throws ArrayIndexOutOfBoundsException; reset or
 * setOffset moves the cursor back.
 */
package com.melrolin.dbapi;

public class ByteStream {
	byte [] buffer;
	int offset;

	public ByteStream ( byte [] bbuffer) {
		buffer = bbuffer;
		offset = 0;
	}

	byte GetByte() {
		return buffer[offset++];
	}

	short GetShort() {
		short temp=0;
		short data=0;

		for (short i=0 ; i < 2 ; i++ ) {
			// The 0xF0 and 0x0F halves together keep the byte unsigned before shifting, so bytes
			// 0x01 0x02 give 0x0102, which is 258.
			data = (short) (((short)buffer[offset] ) & 0xF0);
			data = (short) (data + (((short)buffer[offset++] ) & 0x0F));
			data = (short) (data << ((1-i)*8));
			temp = (short) (temp + data);
		}
		return (temp);
	}

	public int GetInt() {
		int temp=0;
		int data=0;

		for (int i=0 ; i < 4; i++ ) {
			data = (( int)buffer[offset] ) & 0xF0;
			data = (int) (data + (((int)buffer[offset++] ) & 0x0F));
			data = (int) (data << ((3-i)*8));
			temp = (int) (temp + data);
		}
		return (temp);
	}

	long GetLong() {
		long temp=0;
		long data=0;

		for (int i=0 ; i < 8 ; i++ ) {
			data = (long) (((long)buffer[offset] ) & 0xF0);
			data = (long) (data + (((long)buffer[offset++] ) & 0x0F));
			data = (long) (data << ((7-i)*8));
			temp = (long) (temp + data);
		}
		return (temp);
	}

	String GetString() {
		int temp=0;
		temp = (int) GetShort();
		// The length comes from the two-byte prefix, and the bytes are decoded with the platform
		// default charset.
		String s = new String (buffer, offset, temp);
		offset += temp;
		return (s);
	}

	public String GetString( int cnt) {
		String s = new String (buffer, offset, cnt);
		offset += cnt;
		return (s);
	}


	void SetByte(byte value) {
		buffer[offset++] = value;
	}

	void SetShort(short value) {
		short data=0;

		for (short i=2 ; i > 0 ; i-- ) {
			data = (short) (value >> ((i-1)*8));
			buffer[offset++] = (byte)data;
		}
	}

	public void SetInt(int value) {
		int data=0;

		// The high byte is written first, matching GetInt; SetInt(258) writes 00 00 01 02.
		for (short i=4 ; i > 0 ; i-- ) {
			data = (int) (value >> ((i-1)*8));
			buffer[offset++] = (byte)data;
		}
	}

	void SetLong(long value) {
		long data=0;

		for (short i=8 ; i > 0 ; i-- ) {
			data = (long) (value >> ((i-1)*8));
			buffer[offset++] = (byte)data;
		}
	}

	void SetString(String s) {
		int temp=0;

		SetShort((short )s.length());
		for (int i=0 ; i < s.length() ; i++) {
			// Only the low byte of each char is stored, so characters above 0xFF do not survive
			// the round trip.
			buffer[offset++] = (byte) s.charAt(i);
		}
	}

	public void SetString(int max, String s ){
		int temp=0;
		int i;

		for (i=0 ; i < s.length() ; i++) {
			buffer[offset++] = (byte) s.charAt(i);
		}
		// Pads with zeros up to max; a string longer than max is written whole with no padding.
		for (i=s.length() ; i < max ; i++) {
			buffer[offset++] = 0;
		}
	}

	public int GetLength()
	{
		return offset;
	}

	void reset()
	{
		offset = 0;
	}

	public void setOffset(int off)
	{
		offset = off;
	}

} // endclass - ByteStream
