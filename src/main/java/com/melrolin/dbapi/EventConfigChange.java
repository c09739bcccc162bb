/*
 * Builds a config-change event and writes it to a ByteStream. The header always carries the
 * class's type 3 and priority 1 constants. WriteToStream emits the header, the literal 1,
 * classType, tree, service and syncCount, then the device count and each device name. The
 * five-argument constructor copies both strings but keeps the caller's Vector itself, so later
 * changes to that Vector are written.
 */
package com.melrolin.dbapi;

import java.util.Vector;

public  class EventConfigChange { 
    private EventHeader header;
    final public byte EVENT_REPORT_CONFIG_CHANGE = 3;
    final public byte EVENT_PRIORITY_HIGH = 1;
    private int classType;
    private String tree,service;
    private  int syncCount;
    private Vector devicesVector;
    
    public EventConfigChange() {
        header = new EventHeader(EVENT_REPORT_CONFIG_CHANGE, EVENT_PRIORITY_HIGH);
        classType = 0;
        tree = null;
        service = null;
         syncCount = 0;
    }
    
    public EventConfigChange(int classType,String tree,String service,
                                 int syncCount,Vector devicesVector) {
        header = new EventHeader(EVENT_REPORT_CONFIG_CHANGE, EVENT_PRIORITY_HIGH);
        
        this.tree =  new String(tree);
        this.classType = classType;
        this.service = new String(service);
        this.syncCount = syncCount;
        this.devicesVector = devicesVector;
        
    }
    
    public void WriteToStream(ByteStream buffer) {
        int deviceCount =0;
        header.WriteToStream(buffer);
        buffer.SetInt(1);
        buffer.SetInt(classType);
        buffer.SetString(tree);
        buffer.SetString(service);
        buffer.SetInt(syncCount);
        // A null device Vector, as left by the no-argument constructor, is written as a zero count
        // with no names.
        if (devicesVector == null) {
          buffer.SetInt(deviceCount);
          return;
        }else {
            deviceCount = devicesVector.size();
            buffer.SetInt(deviceCount);
            for (int i=0;i<deviceCount;i++){
               buffer.SetString((String)devicesVector.elementAt(i));
               
            }
        }
    }
}
