/*
 * Types ClientTableSorter's constructor to ServicesDataModel; the model and the first sortable row
 * are passed on unchanged.
 */
package com.melrolin.trafui;

/**
 * Sorted view of the Profiles tab's Services table: a ClientTableSorter over the ServicesDataModel.
 */
public class ServicesTableSorter extends ClientTableSorter
{
    public ServicesTableSorter(ServicesDataModel model, int startingRow)
    {
        super(model, startingRow);
    }
}
