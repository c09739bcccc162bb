/*
 * Types ClientTableSorter's constructor to ServerDataModel; the model and the first sortable row
 * pass straight through.
 */
package com.melrolin.trafui;

/**
 * Sorted view of the Profiles tab's Server table: a ClientTableSorter over the ServerDataModel.
 */
public class ServerTableSorter extends ClientTableSorter
{
    public ServerTableSorter(ServerDataModel model, int startingRow)
    {
        super(model, startingRow);
    }
}
