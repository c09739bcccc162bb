/*
 * Reads and writes big-endian integers and length-prefixed byte strings in a caller-supplied byte
 * array, with every call advancing one shared offset. Reads must therefore follow the same field
 * order as the writes. reset rewinds the offset to the start.
 */
package com.melrolin.aps.setup;

class ByteStream
{
    byte[] buffer;
    int offset;


    public ByteStream(byte[] _buffer)
    {
        buffer = _buffer;
        offset = 0;
    }

    
    byte GetByte()
    {
        return buffer[offset++];
    }
    
    
    short GetShort()
    {
        short rv = 0;
        int j;

        // The most significant byte comes first, so bytes 0x12, 0x34 give 0x1234, and masking with
        // 0xFF keeps each byte unsigned before the shift.
        for(j=0; j<2; j++)
            rv += (buffer[offset++] & 0xFF) << (1-j)*8;

        return rv;
     }
    
    
    int GetInt()
    {
        int rv = 0;
        int j;

        for(j=0; j<4; j++)
            rv += (buffer[offset++] & 0xFF) << (3-j)*8;

        return rv;
    }
    

    long GetLong()
    {
        long rv = 0;
        int j;

        // The cast to long comes before the shift so that shifts up to 56 bits work; an int shift
        // would wrap at 32.
        for(j=0; j<8; j++)
            rv += (long)(buffer[offset++] & 0xFF) << (7-j)*8;
        
        return rv;
    }
    

    String GetString()
    {
        short length;
        String rv;

        // The two-byte prefix gives the byte count, which is decoded with the platform default
        // charset.
        length = GetShort();
        rv = new String(buffer, offset, length);
        offset += length;

        return rv;
    }


    void SetShort(short x)
    {
        short j;

        for(j=2; j>0; j--)
            buffer[offset++] = (byte)(x >> ((j-1)*8));
    }


    void SetInt(int x)
    {
        short j;

        for(j=4; j>0; j--)
            buffer[offset++] = (byte)(x >> ((j-1)*8));
    }
    



    void SetLong(long x)
    {
        short j;

        for(j=8; j>0; j--)
            buffer[offset++] = (byte)(x >> ((j-1)*8));
    }

    
    void SetString(String s)
    {
        int j;

        SetShort((short)s.length());
          
        // Each char is cast to one byte, so the written prefix equals the number of bytes that
        // follow.
        for(j=0; j < s.length(); j++)
            buffer[offset++] = (byte)s.charAt(j);  //no null terminator is written
    }

    
    int GetLength()
    {
        return offset-1;
    }
    
    
    void reset()
    {
        offset = 0;
    }
    
    
}
