// Stand-in for Novell NJCL com.novell.java.io.NOutputStream: writes a stream attribute of a
// directory object from offset 0; on close the attribute holds exactly the bytes written.
package com.novell.java.io;

import com.novell.service.nds.NdsStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NOutputStream extends OutputStream
{
	private NdsStream target;
	private ByteArrayOutputStream buf = new ByteArrayOutputStream();

	public NOutputStream(DataAccessable data) throws IOException
	{
		target = (NdsStream)data;
	}

	public void write(int b) throws IOException
	{
		buf.write(b);
	}

	public void write(byte[] b, int off, int len) throws IOException
	{
		buf.write(b, off, len);
	}

	public void close() throws IOException
	{
		if (target != null)
			target.setData(buf.toByteArray());
		target = null;
	}
}
