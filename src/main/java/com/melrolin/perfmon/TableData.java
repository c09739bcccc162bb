package com.melrolin.perfmon;

import java.awt.Image;

// Data structure used in JTABLE.  Added to a model.
public class TableData {
    /**
     * Fields are accessed directly; the polling thread updates last, min and max in place.
     */
    Image m_image;
    String  m_name;
    double      m_last;
    double      m_min;
    double      m_max;
    double      m_average;
    
    public TableData(Image image, String s, double lastBW,  double minBW,double maxBW, double aveBW) {
    	m_image=image;
    	m_name=s;
    	m_last=lastBW;
    	m_min=minBW;
    	m_max=maxBW;
    	m_average=aveBW;
    }
}
