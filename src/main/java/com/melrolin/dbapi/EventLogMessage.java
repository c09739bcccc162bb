/*
 * Fetches and clears an event log held by a policy server on port 1206 through RPCCLIENT.
 * getFirstMessage sends a request carrying the saved reference number, reads the reply header,
 * keeps the reply stream and its message count, and returns the first string. getNextMessage hands
 * out the remaining strings from that same stream and starts a new request once the count reaches
 * zero. ClearLog sends a header-only clear request. The request buffer, response stream, reference
 * and count are shared instance state, so calls on one object must not overlap.
 */
package com.melrolin.dbapi;

public class EventLogMessage {

	private byte version;
	private byte type;
	/**
	 * Reference number from the last reply; starts at 0 and is sent back with each log request.
	 */
	private int reference;
	private int size;
	private byte[] message;
	private ByteStream request;
	final int EVENTLOG_PROTOCOL_PORT = 1206;								
    private byte[] rspMsg;
    private ByteStream response;
    private Integer bytesRead;    
	String policyServerAddress;
	final byte EVENTLOG_REQ_MSG = 0x01;         // Request the contents of the event log
	final byte EVENTLOG_CLR_LOG = 0x02;         // Clear the contents of the event log
	/**
	 * Strings still unread in response; at zero, getNextMessage issues a new request.
	 */
	private int NumOfMsg;
	


	
    
    public EventLogMessage(String PolicyServerAddress)
        {
		this.version = 1;
		this.type    = 0;
		this.size    = 0;
		this.message = new byte[8192];
		this.request = new ByteStream(message);
        this.rspMsg   = new byte [8192];
        bytesRead = new Integer(8192);
		this.policyServerAddress = new String(PolicyServerAddress);
		 	
        

		} 
	    /**
	     * Request header layout: size int, then version and type bytes.
	     */
	    private void WriteToStream(ByteStream request) {	
	                          				    
		request.SetInt(size);
		request.SetByte(version);
	    request.SetByte(type);
	    return;
						
		}    
	    /**
	     * Reads only the version and type bytes that start a reply; the caller reads the rest in
	     * order.
	     */
	    private void ReadFromStream(ByteStream response) {	
                              				    

	    version   = response.GetByte();
	    type      = response.GetByte();
		return;
	}    
	    
	    public String getNextMessage() {
	    	
	    	// none left, try to get another
			if (NumOfMsg == 0)
				return (getFirstMessage());
			// and give them out one by one
			else
			{
				NumOfMsg--;
				return (response.GetString());
			}
	    }

	    public String getFirstMessage()
	    {
	    	
	    	// request the events
	 		RPCCLIENT RPCClient;
	 		int bytesRead;
	 		RPCClient      = new RPCCLIENT();
			type			= EVENTLOG_REQ_MSG;
			// Writes a placeholder header first so the reference lands after it; the header is
			// rewritten below once the length is known.
			request.setOffset(0);
			WriteToStream(request);
			request.SetInt(reference);							// send reference #
			// An open result of 1 is the only success case; any other value returns null.
			bytesRead = RPCClient.RPCCLI_OpenConnection(policyServerAddress, EVENTLOG_PROTOCOL_PORT);
				if (bytesRead == 1)
					{ 
					// The header is written again with the real length, then the offset goes back
					// to the end so the send covers the whole message.
					size = (request.GetLength() );
					request.setOffset(0);
					WriteToStream(request);
					request.setOffset(size);  
					// Send request to policy server and read response
					RPCClient.SendMessage(message, (request.GetLength()));
					bytesRead = RPCClient.ReadResponse(rspMsg);
					// A zero-byte read closes the connection and yields null.
					if (bytesRead == 0)
						{
						RPCClient.RPCCLI_CloseConnection();
						return null;
						}
					}
				else
					return null;
				response = new ByteStream (rspMsg);
				ReadFromStream (response);
				// Reply layout after version and type: reference int, count byte, then the
				// strings.
				reference    = response.GetInt();                                       // save the reference number for later request
				NumOfMsg = response.GetByte();
				RPCClient.RPCCLI_CloseConnection();
				RPCClient = null;

				// A zero count returns null, and the next getNextMessage call sends another
				// request.
				if (NumOfMsg == 0)
					return null;
				else
				{
					NumOfMsg--;
					return (response.GetString());
				}
				
	    }
	    
	    public boolean ClearLog(String PolicyServerAddress)
	    {
	        RPCCLIENT RPCClient;

			RPCClient      = new RPCCLIENT();

			// Same header-then-patch steps as getFirstMessage with no body; the result is true
			// whether or not the connection opened.
			type			= EVENTLOG_CLR_LOG;
			request.setOffset(0); 
			WriteToStream(request);    
			size = (request.GetLength() );
			request.setOffset(0);  
			WriteToStream(request);
			request.setOffset(size);  
			// Send request to policy server 
			if (RPCClient.RPCCLI_OpenConnection(PolicyServerAddress,EVENTLOG_PROTOCOL_PORT) == 1)
				{
				RPCClient.SendMessage(message,(request.GetLength()));
				RPCClient.RPCCLI_CloseConnection();
				}
			RPCClient = null;
			return true;
	    }

    }
