/*
 * Every public method is synchronized on the instance, so calls from different threads run one at
 * a time. The socket and its two streams are set together on open and cleared together on close,
 * and a null socket marks the client as disconnected.
 */
package com.melrolin.dbapi;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * TCP client to the Policy Server and the monitor agent. One connection per instance; it may be
 * opened again after a close. Requests are sent as the caller built them (the total size is
 * already in the first 4 bytes); responses come back framed the same way, an int32 total size
 * followed by the body, and only the body is handed to the caller.
 */
public class RPCCLIENT
{
    // default port of the monitor agent, used when only a host is given
    public static final int MONITOR_PORT = 1208;
    // a server that does not answer within this many milliseconds fails the read
    static final int RPC_TIMEOUT = 10000;

    private Socket sock;
    private DataInputStream inStream;
    private OutputStream outStream;

    public RPCCLIENT()
    {
        sock = null;
    }

    /**
     * Returns 1 when connected, 0 otherwise. An open connection is closed first.
     */
    public synchronized int RPCCLI_OpenConnection(String host, int port)
    {
        RPCCLI_CloseConnection();
        try {
            sock = new Socket(host, port);
            // The read timeout makes a silent server end ReadResponse with an exception instead of
            // blocking forever.
            sock.setSoTimeout(RPC_TIMEOUT);
            inStream = new DataInputStream(sock.getInputStream());
            outStream = sock.getOutputStream();
        }
        catch (IOException e) {
            // Clears a half-opened socket so a failed open leaves the client disconnected.
            RPCCLI_CloseConnection();
            return 0;
        }
        return 1;
    }

    public synchronized int RPCCLI_OpenConnection(String host)
    {
        return RPCCLI_OpenConnection(host, MONITOR_PORT);
    }

    /**
     * Writes buf[0..len). Returns len, or 0 on failure or when not connected.
     */
    public synchronized int SendMessage(byte[] buf, int len)
    {
        if (sock == null) return 0;
        try {
            outStream.write(buf, 0, len);
            outStream.flush();
        }
        catch (IOException e) {
            // A write error returns 0 but, unlike a read error, leaves the connection open.
            return 0;
        }
        return len;
    }

    /**
     * Reads one framed response and copies its body (at most buf.length bytes) into buf.
     * Returns the number of bytes copied, or 0 on error, end of stream or timeout.
     */
    public synchronized int ReadResponse(byte[] buf)
    {
        if (sock == null) return 0;
        try {
            // The frame's size counts its own 4-byte header, so the body is 4 less; for a total of
            // 20 the body is 16 bytes. readInt reads it big-endian.
            int size = inStream.readInt() - 4;
            if (size < 0) return 0;
            byte[] body = new byte[size];
            // The whole body is read even when buf is shorter, so the stream stays aligned on the
            // next frame; bytes beyond buf.length are dropped.
            inStream.readFully(body);
            int count = Math.min(size, buf.length);
            System.arraycopy(body, 0, buf, 0, count);
            return count;
        }
        catch (IOException e) {
            // Any read failure, timeout included, closes the connection, so later calls return 0
            // until it is reopened.
            RPCCLI_CloseConnection();
            return 0;
        }
    }

    public synchronized int RPCCLI_CloseConnection()
    {
        if (sock != null) {
            try {
                sock.close();
            }
            catch (IOException e) {
            }
        }
        sock = null;
        inStream = null;
        outStream = null;
        return 1;
    }
}
