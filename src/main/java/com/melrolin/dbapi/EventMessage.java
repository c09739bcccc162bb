/*
 * Collects event records into one 8 KB request behind a header of size, version, id and user name,
 * then sends it over RPCCLIENT. The constructor writes the header first so each AddEvent call
 * appends after it. SendMessage rewrites the header with the final length before sending, so all
 * events should be added before it is called.
 */
package com.melrolin.dbapi;

public class EventMessage
    {
	
	private byte version;
	private int size;
	private int id;
	private String user;
	private byte[] message;
	private ByteStream request;
	final int EVENT_PROTOCOL_PORT = 1205;									
	

	public EventMessage(String User)
        {
		this.version      = 1;
		this.size         = 0;
		this.id           = 0;
		this.user         = new String(User);
		this.message       = new byte[8192];
		this.request       = new ByteStream(message);

		// Writing the header now moves the stream past it, so AddEvent records follow the header.
		WriteToStream(request);
		return;        
		}
		
		
		private void WriteToStream(ByteStream request)
					{
				    
					request.SetInt(size);
					request.SetByte(version);
					request.SetInt(id);
					request.SetString(user); 

				    return;
				    }
				    
	    public void AddEvent(EventConfigChange change)
	    	{
	    	// Appends the change's own encoding at the current stream position.
	    	change.WriteToStream(request);
	    	return;
	    	}
	    
		public ByteStream GetMessage()
			{
			// Returns the live stream, so bytes written through it become part of the message.
			return request;
			}
		
/*********************************************************************************************
  * SendMessage
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * Sends the collected events to the policy server or to the target service.
  * INPUT:
  * <String> server address
  * <int> 0 to send to the policy server, otherwise to the target service
  * RETURNS:
  * true if successful
  ***********************************************************************************************/
		public boolean SendMessage(String policyServerAddress, int sendToTarget)
		
			{
			RPCCLIENT RPCClient;
			int port;
			RPCClient     = new RPCCLIENT();
            boolean result=true;
            // Example: sendToTarget 0 uses port 1205; any other value, such as 1, uses 1207.
            if(sendToTarget == 0)        // send to policy server
            	port = EVENT_PROTOCOL_PORT;
            else                        // send to target service
            	port = EVENT_PROTOCOL_PORT+2;
            
			if (RPCClient.RPCCLI_OpenConnection(policyServerAddress,port) == 1)
				{
				// The current length becomes the size field; the offset is then restored so the
				// send covers every added event.
				size = (int)request.GetLength();
				request.setOffset(0);
				WriteToStream(request);
				request.setOffset(size);  
				// Send request to policy server
                if(RPCClient.SendMessage(message, (request.GetLength())) == 0)
                    result = false;
				// The connection is closed whether or not the send succeeded; a zero from
				// SendMessage makes the result false.
				RPCClient.RPCCLI_CloseConnection();
				}
			else
				result = false;
			RPCClient = null;
			return result;
			}
			    
    }
