// Stand-in for Novell NJCL com.novell.java.io.DataAccessable: a directory value whose data can
// be written through NOutputStream (here NdsStream).
package com.novell.java.io;

public interface DataAccessable
{
}
