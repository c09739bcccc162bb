/*
 * Polls a performance monitor agent on a background thread and feeds the readings to a JClass
 * strip chart and to a table of last, minimum and maximum values. The constructor logs on at the
 * given address, registers one metric object per classVector entry, builds the Swing layout in
 * jbInit, and only then starts the polling thread. Each cycle of run sleeps for pollingInterval
 * seconds and appends one value per series. Once 20 points are held it drops the oldest, updates
 * the table rows and fires chart data events. The chart reads the values back through the
 * synchronized getXSeries and getYSeries, which share this object's lock with run. The sliders and
 * the Update button re-zoom the y axis and re-read the interval, and cleanUp unregisters the
 * metric objects and logs out.
 */
package com.melrolin.perfmon;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;
import com.melrolin.dbapi.PerformanceMonitor;
import com.melrolin.dbapi.TWARE_METRICDATA_IO;
import com.melrolin.trafui.TrafUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Random;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Acts as the chart's data source: the getters below are read while the polling thread changes the
 * vectors, and both sides lock on this object.
 */
class StripperData extends JCDefaultDataSource implements Runnable {

    /**
     * Counts polling cycles modulo 20; run sets it back to 0 when it reaches 20.
     */
    int index;
    /**
     * Counts cycles that grew the window instead of sliding it; once it reaches 20, each cycle
     * removes the oldest x value before appending, so the window holds 20 points.
     */
    int numPointsAdded;

    /**
     * X values are elapsed seconds since init_time, stored as one Double per cycle.
     */
    private Vector xData = new Vector();
    /**
     * The y lists below hold the series in order: y1Data is series 0 and y10Data is series 9. They
     * are filled in run and copied out by getYSeries.
     */
    private Vector y1Data = new Vector();
    private Vector y2Data = new Vector();
    private Vector y3Data = new Vector();
    private Vector y4Data = new Vector();
    private Vector y5Data = new Vector();
    private Vector y6Data = new Vector();
    private Vector y7Data = new Vector();
    private Vector y8Data = new Vector();
    private Vector y9Data = new Vector();
    private Vector y10Data = new Vector();

    /**
     * Grows alongside numPointsAdded and stops at 20; getPointLabels loops over this many entries
     * of the 20-slot pointLabels array.
     */
    private int nPoints;
    /**
     * The polling thread; run throws if it is entered on any other thread.
     */
    private Thread kicker;
    private double pointsPerSecond;
    private int speed;
    private String pointLabels[];
    private String seriesLabels[];
    /**
     * Wall-clock milliseconds when run started; a reading taken 14000 ms later is plotted at x =
     * (14000)/1000 = 14.0.
     */
    private double init_time;
    
    /**
     * While true, run blocks in wait() after its sleep until pause(false) notifies it.
     */
    private boolean paused = false;
    /**
     * Set by stop; run checks it after every sleep or wait and leaves the loop.
     */
    protected boolean dead = false;
    
    JCChart chart;
    
    /**
     * These three lists are parallel by series index. nameVector gives the table row names,
     * classVector gives the string registered with the agent and the series labels, and dirVector
     * gives an integer string passed to RegisterClass.
     */
    private Vector nameVector;
    private Vector classVector;
    private Vector dirVector;
    private String title;
    private String ipAddress;
    private Frame frame;
    
    // Data Acquisition
    PerformanceMonitor pMonitor = new PerformanceMonitor();
    Vector twareMetricData = new Vector(); // twareMetricData is a list - of TWARE_METRICDATA_IO objects 
    
	private JButton button = new JButton("Update");
	JTextField fromText;
	JTextField toText;
	JTextField intervalText;
          
	/**
	 * Running extremes per series, seeded from the first reading and kept equal to the table row's
	 * m_min and m_max.
	 */
	private double[] minValue = new double[10];
	private double[] maxValue = new double[10];
	/**
	 * Makes the first cycle replace the zero placeholders with real readings; cleared after the
	 * first pass over all series.
	 */
	boolean bFirstTime= true;
	
	JTable table;
	DataModel model;
	/**
	 * Seconds between polls, also passed to GetValue; zoomIn raises any value below 7 to 7.
	 */
	int pollingInterval = 7;

	/**
	 * The steps run in order: log on, register the metric objects, build the UI, then start the
	 * thread. The thread therefore starts after jbInit has created the table model that run writes
	 * into.
	 */
	public StripperData(JCChart chart, Frame frame, Vector nameVector, Vector classVector, Vector dirVector, String title, String ipAddress)
	{
		// Passes null for every data array; the values come from the getXSeries and getYSeries
		// overrides in this class.
		super(null, null, null, null, "Strip Chart");

		this.frame = frame;
		this.nameVector = nameVector;
		this.classVector = classVector;
		this.dirVector = dirVector;
		this.title = title;
		this.ipAddress = ipAddress;
		
        // Logs on with empty credentials at ipAddress. A return of -5 shows a message and ends the
        // JVM, and any other return code continues.
        int logonRetCode = pMonitor.Trf_Logon("", "", this.ipAddress, 0);
        if (logonRetCode == -5) { // rc=-5: the monitor agent could not be contacted
            JOptionPane.showMessageDialog(null,  "Could not contact Monitor agent.", "Real-Time Monitor", JOptionPane.ERROR_MESSAGE);	
            System.exit(0);
        }
        
        // Metric type passed to RegisterClass, chosen by the chart title
        int metricType = 0;
        // Matching ignores case, so "response time" also selects 7; a title matching none of the
        // three leaves metricType at 0.
        if (this.title.equalsIgnoreCase("Bandwidth consumption")) {
        	metricType = 1;
        		
        } else if (this.title.equalsIgnoreCase("Response time")) {
        	metricType = 7;

        } else if (this.title.equalsIgnoreCase("Failures")) {
        	metricType = 12;       	
        } 
        
		// Register with each metricAgent (here we create as many twareMetricData objects)
		for (int c=0; c < classVector.size(); c++) {
			String s= (String) classVector.elementAt(c);
			// The dirVector entry must be an integer string; otherwise parseInt throws
			// NumberFormatException out of the constructor before the thread starts.
			int ncpus = Integer.parseInt((String) dirVector.elementAt(c));
			try {			
				// When this call throws InterruptedException, nothing is added for this class, so
				// later metric objects sit one position lower in twareMetricData.
				TWARE_METRICDATA_IO metricData = pMonitor.RegisterClass(metricType, s, ncpus); 
				twareMetricData.addElement(metricData);
			}
				catch (InterruptedException e1) {
			}
		}
		
		
		this.chart = chart;
		
        // Resets the point count and empties every series list, so the data source starts with no
        // points.
        this.nPoints = 0;
        this.xData.removeAllElements();
        this.y1Data.removeAllElements();
        this.y2Data.removeAllElements();
        this.y3Data.removeAllElements();
        this.y4Data.removeAllElements();
        this.y5Data.removeAllElements();
        this.y6Data.removeAllElements();
        this.y7Data.removeAllElements();
        this.y8Data.removeAllElements();
        this.y9Data.removeAllElements();
        this.y10Data.removeAllElements();
                
      	// Sizes match the rest of the class: 20 labels for the 20-point window and 10 series
      	// labels for the ten y lists.
      	this.pointLabels = new String[20];
		this.seriesLabels = new String[10];
		
 		try {
         // A layout exception is printed and otherwise ignored, and the polling thread still
         // starts.
         jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }       
 		
    	this.kicker = new Thread(this);
      	this.kicker.start();
	}


	/**
	 * Builds the window and adds it to the caller's frame. The chart sits to the right of the
	 * y-range sliders, with the From/To/interval form and the Update button below them, then a
	 * table with one row per series.
	 */
	void jbInit() throws Exception {

		
		for (int i=0; i<10; i++) { // At Start, no are no values for min and max, so initialize to zero.
			minValue[i]=0;
			maxValue[i]=0;
		}
		
		//------------ Object to represent chart --------------------------- Begin --
		// Construct a panel the contains the chart
		Container chartPanel = new JPanel();
		
		// Assign chartPanel a BorderLayout Manager
		chartPanel.setLayout(new BorderLayout());
		
		// The center position lets the chart take all of chartPanel's space.
		chartPanel.add("Center",chart);
	
		// Register an action listener with the button
		button.addActionListener(new zoomButton_actionAdapter(this));
		//-------------------------------------------------------------------- end --

		//--------------- Swing slider to set limits on y-axis ----------------- begin
		// Construct vertical sliders for the limits of the vertical axis 	
		final JSlider fromSlider = new JSlider(JSlider.VERTICAL, 0, 10000, 0);
		// Each slider listener fixes the ordering of the From and To fields and calls zoomIn once
		// the drag ends.
		fromSlider.addChangeListener(new fromSliderListener());
		fromSlider.setMajorTickSpacing(20000);
		fromSlider.setMinorTickSpacing(5000);
		fromSlider.setBorder(
				BorderFactory.createEmptyBorder(0,0,10,0));
		JLabel fromLabel = new JLabel("From");
	  
		final JSlider toSlider = new JSlider(JSlider.VERTICAL, 0, 10000, 5000);
		toSlider.addChangeListener(new toSliderListener());
		toSlider.setMajorTickSpacing(20000);
		toSlider.setMinorTickSpacing(5000);
		toSlider.setBorder(
				BorderFactory.createEmptyBorder(0,0,10,0));
		JLabel toLabel = new JLabel("To");
	  
		// Construct a panel to display the sliders in
		// and use a GridBagLayout Manager
		Container sliderPanel = new JPanel();
		GridBagLayout sliderGrid = new GridBagLayout();
		GridBagConstraints sliderGBC = new GridBagConstraints();
		sliderPanel.setLayout(sliderGrid);

		sliderGBC.fill = GridBagConstraints.VERTICAL;   
		sliderGBC.anchor = GridBagConstraints.NORTHWEST;  
		sliderGBC.weightx = 0;
		sliderGBC.weighty = 0;
		// REMAINDER ends the row, so the To label stands alone above the two sliders, which share
		// the next row.
		sliderGBC.insets = new Insets(0, 30,0,0);
		sliderGBC.gridwidth = GridBagConstraints.REMAINDER;
		sliderGrid.setConstraints(toLabel, sliderGBC);
		sliderPanel.add(toLabel);

		sliderGBC.insets = new Insets(0, 0,0,0);
		// Vertical weight 1 gives the sliders, not the labels, the panel's extra height.
		sliderGBC.weighty = 1;
		sliderGBC.gridwidth = 1;
		sliderGrid.setConstraints(fromSlider, sliderGBC);
		sliderPanel.add(fromSlider);

		// REMAINDER after toSlider closes the slider row, so fromLabel lands on its own row
		// underneath.
		sliderGBC.gridwidth = GridBagConstraints.REMAINDER;
		sliderGrid.setConstraints(toSlider, sliderGBC);
		sliderPanel.add(toSlider);

		sliderGBC.insets = new Insets(0, 0,10,0);
		sliderGBC.weightx = 0;
		sliderGBC.weighty = 0;
		sliderGBC.fill = GridBagConstraints.NONE;
		sliderGBC.gridwidth = GridBagConstraints.REMAINDER;
		sliderGrid.setConstraints(fromLabel, sliderGBC);
		sliderPanel.add(fromLabel);
			
		//----------- Panel to hold chart and sliders	------------------  beginning ----
		// Construct a JPanel to hold the panel and slider objects
		Container topPanel  = new JPanel();
		GridBagLayout topGrid = new GridBagLayout();
		GridBagConstraints topGBC = new GridBagConstraints();
		topPanel.setLayout(topGrid);

		// Add the panels into the grid and weight the vertical
		// slider as needless of horizontal growth
		topGBC.anchor = GridBagConstraints.NORTHWEST;   
		topGBC.fill = GridBagConstraints.VERTICAL;
		topGBC.weightx = 0;
		// The slider column takes extra height but no extra width; the chart cell added next takes
		// all the spare width.
		topGBC.weighty = 1;
		topGBC.gridwidth = 1;
		topGrid.setConstraints(sliderPanel, topGBC);
		topPanel.add(sliderPanel);
      
		// Add the chart in and give it 100% to grow horizontally
		topGBC.weightx = 1;
		topGBC.fill = GridBagConstraints.BOTH;
		topGBC.gridwidth = GridBagConstraints.REMAINDER;
		topGrid.setConstraints(chartPanel, topGBC);
		topPanel.add(chartPanel);
		//------------------------------------------------------ end-----------------
		
		//------------------ TextBoxes and Button ---------------------------- beginning
		JLabel fromTextLabel = new JLabel("From:");
		JLabel toTextLabel = new JLabel("To:");
		JLabel intervalLabel = new JLabel("Polling Interval : ");

		// The initial text matches the slider range of 0 to 10000 and the default 7-second
		// interval.
		fromText = new JTextField("0",6);
		toText   = new JTextField("10000",6);
		intervalText = new JTextField("7",6);

		// Layout the TextFields and Button 
		Container formPanel = new JPanel();
		GridBagLayout formGrid = new GridBagLayout();
		GridBagConstraints formGBC = new GridBagConstraints();
		formPanel.setLayout(formGrid);

		// setConstraints copies the constraints, so the 70-pixel left inset applies only to
		// fromTextLabel; the inset is reset to 10 before the next component is added.
		formGBC.insets = new Insets(10, 70,5,2);
		formGBC.fill= GridBagConstraints.NONE;
		formGBC.anchor = GridBagConstraints.NORTHWEST;
		formGBC.weightx = 1;
		formGBC.weighty = 1;

		formGBC.gridwidth = 1;
		formGrid.setConstraints(fromTextLabel, formGBC);
		formGBC.insets = new Insets(10, 10,5,2);
		formPanel.add(fromTextLabel);

		formGBC.gridwidth = 1;
		formGrid.setConstraints(fromText, formGBC);
		formPanel.add(fromText);

		formGBC.gridwidth = 1;
		formGrid.setConstraints(toTextLabel, formGBC);
		formPanel.add(toTextLabel);

		formGBC.gridwidth = 1;
		formGrid.setConstraints(toText, formGBC);
		formPanel.add(toText);
		
		formGrid.setConstraints(intervalLabel, formGBC);
		formPanel.add(intervalLabel);
		
		formGrid.setConstraints(intervalText, formGBC);
		formPanel.add(intervalText);
		
		formGBC.gridwidth = 1;		
		formGrid.setConstraints(button, formGBC);
		formPanel.add(button);
//-------------------------------------------------------------------------- end----
		
		//---------------------------------------------------------- begin -----------
		//Create a table backed by the data model.
        table = new JTable(new DataModel());
        table.setPreferredScrollableViewportSize(new Dimension(200, 85));
        
        // Do not allow the columns of the table to be reordered.
        table.getTableHeader().setReorderingAllowed(false);

        //Create the scroll pane and add the table to it.
        final JScrollPane tableScrollPane = new JScrollPane(table);
        tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        tableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        table.setToolTipText(null);
        // Columns of class String are drawn by MyTableCellRenderer.
        table.setDefaultRenderer(String.class, new MyTableCellRenderer());

        model = (DataModel) table.getModel();
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		//------------------------------------------------------------end---------------
        
		// Display the current value, min, and max in the table
		String[] imageName = new String[10];
		// Images are listed in series order, and series i uses image i, so this array has room for
		// ten series.
		imageName[0] = "images/blueImage.gif";
		imageName[1] = "images/redImage.gif";
		imageName[2] = "images/greenImage.gif";
		imageName[3] = "images/magentaImage.gif";
		imageName[4] = "images/yellowImage.gif";
		imageName[5] = "images/pinkImage.gif";
		imageName[6] = "images/cyanImage.gif";
		imageName[7] = "images/steelblueImage.gif";
		imageName[8] = "images/whiteImage.gif";
		imageName[9] = "images/darkgreenImage.gif";
		
		// Rows are rebuilt with zeros. Because run later fetches row i with model.getObject(i),
		// row order must match classVector order.
		model.deleteAllObjects();
		for (int i=0; i < classVector.size(); i++) {
			// getImage returns null when the resource is missing, and the row is then added with a
			// null image.
			Image image = getImage(imageName[i]);
			String name = (String) nameVector.elementAt(i);
    		model.addObject(new TableData(image, name, 0, 0, 0, 0));
		}
		
		//----------- Panel to hold chart/sliders panel and textbox/button panel	-----  beginning ----
		// Construct a JPanel to hold the top panel and bottom panel
		Container bottomPanel  = new JPanel();
		GridBagLayout bottomGrid = new GridBagLayout();
		GridBagConstraints bottomGBC = new GridBagConstraints();
		bottomPanel.setLayout(bottomGrid);

		// Add the chart/sliders panel and let it grow in both directions
		bottomGBC.anchor = GridBagConstraints.NORTHWEST;   
		bottomGBC.weightx = 1;
		bottomGBC.weighty = 1;
		bottomGBC.fill = GridBagConstraints.BOTH;
		bottomGBC.gridwidth = GridBagConstraints.REMAINDER;
		bottomGrid.setConstraints(topPanel, bottomGBC);
		bottomPanel.add(topPanel);
      
		// Add the formPanel and give it 100% to grow horizontally
		bottomGBC.fill = GridBagConstraints.HORIZONTAL;
		bottomGBC.weightx = 1;
		bottomGBC.weighty = 0;
		bottomGBC.gridwidth = GridBagConstraints.REMAINDER;
		bottomGrid.setConstraints(formPanel, bottomGBC);
		bottomPanel.add(formPanel);
		//------------------------------------------------------ end-----------------

		// Add the bottom and top panels to a split pane.
        JSplitPane splitPane = new JSplitPane(
	            JSplitPane.VERTICAL_SPLIT,
	            bottomPanel,
	            tableScrollPane);
        
        // Places the divider 350 pixels from the top.
        splitPane.setDividerLocation(350);
                
        tableScrollPane.setMinimumSize(new Dimension(200,50));
        
		//------------------ Frame layout ---------------------------- beginning
		// What finally appears in the display window
		GridBagLayout frameGrid = new GridBagLayout();
		GridBagConstraints frameGBC = new GridBagConstraints();
		frame.setLayout(frameGrid);
				
		frameGBC.fill= GridBagConstraints.BOTH;
		frameGBC.anchor = GridBagConstraints.NORTHWEST;
		frameGBC.weightx = 1;
		frameGBC.weighty = 1;
		frameGBC.gridwidth = GridBagConstraints.REMAINDER;
		frameGrid.setConstraints(splitPane, frameGBC);
		// bottomPanel takes all the frame's extra height; the table scroll pane added next only
		// stretches horizontally.
		frameGrid.setConstraints(bottomPanel, frameGBC);
		frame.add(bottomPanel);

		frameGBC.weighty = 0;
		frameGBC.fill= GridBagConstraints.HORIZONTAL;
		frameGBC.gridwidth = GridBagConstraints.REMAINDER;
		frameGrid.setConstraints(tableScrollPane, frameGBC);
		frame.add(tableScrollPane);
//-------------------------------------------------------------------------- end----

		// Set desired background color
		frame.setBackground(Color.lightGray);
		
		// Watch key input on the polling interval field
		intervalText.addKeyListener(new Interval_keyAdapter(this));

    }
	
	/**
	 * Resolves imageName through getResource, relative to this class's package. When the resource
	 * is absent it prints to stderr and returns null.
	 */
	public Image getImage(String imageName) {
		Image image = null;
		Class thisClass = getClass();

		URL loc = thisClass.getResource(imageName);

		if (loc!= null) {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			image = toolkit.getImage(loc);
		} else {
			System.err.println("Image loading problems for " + imageName);
		}

		return(image);
	}

	/**
	 * Reads From and To from the text fields and the interval from its field. It clamps the
	 * interval to at least 7, writes the clamped value back and zooms the first data view's y axis
	 * to the range from to. Empty interval text becomes 0 and then 7, and an entry of 3 also ends
	 * up as 7. A non-numeric field throws NumberFormatException to the caller. The new interval
	 * takes effect at run's next sleep.
	 */
	void zoomIn() throws Exception {
		// when the 'zoom' button is clicked it chgs the axis values so the user can see the
		// data in more detail...
		double from =(Double.valueOf(fromText.getText() )).doubleValue();
		double to = (Double.valueOf(toText.getText() )).doubleValue();
		String iText = intervalText.getText();
		if (iText.length() > 0) // in case user erases interval for display.
			pollingInterval = Integer.parseInt(iText);
		else
			pollingInterval= 0;

		if (pollingInterval < 7) // ensure minimum polling interval 
			pollingInterval = 7;
	
		intervalText.setText(String.valueOf(pollingInterval));
		
		chart.zoom(from, to, chart.getDataView(0).getYAxis(), true);
	}

	/**
	 * Each cycle sleeps, honours pause and fires a data event. Then, under the lock, it slides the
	 * window, reads each series, updates the table, copies the y-axis range into the From/To
	 * fields, appends the x value and fires again.
	 */
	public void run() {
		// Stops a direct call from running the polling loop on the caller's thread.
		if(Thread.currentThread() != this.kicker) {
			throw new RuntimeException("Can't call run from there!");
		}

		Random random = new Random();
		Runtime rt = Runtime.getRuntime();

		this.dead = false;

		this.init_time = (double)System.currentTimeMillis();

		while(!this.dead) {
			try {
				// An interrupt cuts the sleep or wait short and is ignored, so the dead check that
				// follows decides whether the loop continues.
				Thread.sleep((long)(pollingInterval * 1000));

				// pause(false) clears paused before notifying, and the while loop re-checks the
				// flag after every wakeup.
				synchronized(this) {
					while(this.paused) {
						this.wait();
					}
				}
			} catch(InterruptedException ex) {}

			if(this.dead) {
				break;
			}

			// Sent before this cycle's data changes and outside the lock; the same event is sent
			// again at the end of the cycle.
			this.fireChartDataEvent(12, 0, 0);
          
			synchronized(this) {
				// For example, cycles 1 to 20 only grow the lists to 20 entries. On cycle 21,
				// xData drops to 19 entries and gets back to 20 when the new x value is appended.
				if(this.numPointsAdded < 20) {
					this.numPointsAdded++;
					this.nPoints++;
				} else {
					this.xData.removeElementAt(0);
					// The size check never empties a y list, and lists of series that were never
					// filled stay empty.
					if (this.y1Data.size() > 1)
						this.y1Data.removeElementAt(0);
					if (this.y2Data.size() > 1)
						this.y2Data.removeElementAt(0);
					if (this.y3Data.size() > 1)
						this.y3Data.removeElementAt(0);
					if (this.y4Data.size() > 1)
						this.y4Data.removeElementAt(0);
					if (this.y5Data.size() > 1)
						this.y5Data.removeElementAt(0);
					if (this.y6Data.size() > 1)
						this.y6Data.removeElementAt(0);
					if (this.y7Data.size() > 1)
						this.y7Data.removeElementAt(0);
					if (this.y8Data.size() > 1)
						this.y8Data.removeElementAt(0);
					if (this.y9Data.size() > 1)
						this.y9Data.removeElementAt(0);
					if (this.y10Data.size() > 1)
						this.y10Data.removeElementAt(0);
				}

				// Retrieve data from each metricData object
				for (int i=0; i<classVector.size(); i++) {		
					// GetValue receives the current interval in seconds, and a negative reading is
					// stored as 0 in both the chart list and the table row.
					long metricValue = ((TWARE_METRICDATA_IO) twareMetricData.elementAt(i)).GetValue(pollingInterval);
					if (metricValue < 0)
						metricValue= 0;
					if (i==0) {
						this.y1Data.addElement(new Double(metricValue));
					} else if (i==1) {
						this.y2Data.addElement(new Double(metricValue));
					} else if (i==2) {
						this.y3Data.addElement(new Double(metricValue));
					} else if (i==3) {
						this.y4Data.addElement(new Double(metricValue));
					} else if (i==4) {
						this.y5Data.addElement(new Double(metricValue));
					} else if (i==5) {
						this.y6Data.addElement(new Double(metricValue));
					} else if (i==6) {
						this.y7Data.addElement(new Double(metricValue));
					} else if (i==7) {
						this.y8Data.addElement(new Double(metricValue));
					} else if (i==8) {
						this.y9Data.addElement(new Double(metricValue));
					} else if (i==9) {
						this.y10Data.addElement(new Double(metricValue));
					}

					// The row object is changed in place, and table.repaint below makes the new
					// values visible.
					TableData rowData = (TableData) model.getObject(i);
					rowData.m_last = metricValue;
					
					// Calculate the min & max data
					if (bFirstTime) {
						minValue[i] = metricValue;
						maxValue[i] = metricValue;
						rowData.m_min = metricValue;
						rowData.m_max = metricValue;						
					}
					
					if (metricValue < minValue[i]) {
						minValue[i] = metricValue;
						rowData.m_min = metricValue;
					}
					
					if (metricValue > maxValue[i]) {
						maxValue[i] = metricValue;
						rowData.m_max = metricValue;
					}
				}

				table.repaint();
				// Cleared only after the loop, so every series is seeded in the same first cycle.
				bFirstTime= false;
				
				index++;
				if (index == 20)
					index= 0;

				double secs = (double)System.currentTimeMillis();
				int firstIndex = 0;
				int lastIndex = this.xData.size() - 1;

				// Runs only when the first data view's x-axis minimum has been set rather than
				// left at its default.
				if(this.chart != null &&
						!this.chart.getDataView(0).getXAxis().getMinIsDefault()) {

					JCAxis xAxis = this.chart.getDataView(0).getXAxis();
					ChartDataViewSeries sr = this.chart.getDataView(0).getSeries(0);
					sr.getX(xAxis.getMin());
					sr.getX(xAxis.getMax());
				}
				
				// Display current chart limits in the TextBoxes
				if(this.chart != null) {

					// Copies the current y-axis range into the From/To fields, truncated toward
					// zero. A range of 0.0 to 1250.7 therefore shows 0 and 1250.
					JCAxis yAxis = this.chart.getDataView(0).getYAxis();
					this.chart.getDataView(0).getSeries(0);
					double yMin = yAxis.getMin();
					double yMax = yAxis.getMax();

					int yMinVal = (new Double(yMin)).intValue();
					int yMaxVal = (new Double(yMax)).intValue();

					fromText.setText(String.valueOf(yMinVal));
					toText.setText(String.valueOf(yMaxVal));
				}

				// Add point to chart
				xData.addElement(new Double((secs - init_time)/(1000.0)));
				
				// The second event follows the completed update of both the x and y lists.
				this.fireChartDataEvent(12, 0, 0);				
			}
		
		}
	}


	/**
	 * Copies every x value into a new array under the lock. seriesIndex is not used because all
	 * series share the one x list.
	 */
	public synchronized double[] getXSeries(int seriesIndex) {
		double[] values;
		int count;
		//Will be XAxis points: get all the points

		count = this.xData.size();

		values = new double[count];


		for(int i = 0; i < count; i++) {
			values[i] = ((Double)this.xData.elementAt(i)).doubleValue();
		}

		return(values);
	}

	/**
	 * Selects the list for seriesIndex 0 to 9 and copies it into a new array; any other index
	 * yields an empty array. The result can be shorter than getXSeries when a series list is short
	 * or empty.
	 */
	public synchronized double[] getYSeries(int seriesIndex) {
		double[] values;
		int count;

		count = 0;
		
		switch (seriesIndex) {
		case 0:
			count= this.y1Data.size();
			break;
		case 1:
			count= this.y2Data.size();
			break;
		case 2:
			count= this.y3Data.size();
			break;
		case 3:
			count= this.y4Data.size();
			break;
		case 4:
			count= this.y5Data.size();
			break;
		case 5:
			count= this.y6Data.size();
			break;
		case 6:
			count= this.y7Data.size();
			break;
		case 7:
			count= this.y8Data.size();	
			break;
		case 8:
			count= this.y9Data.size();	
			break;
		case 9:
			count= this.y10Data.size();	
			break;
		default:
			count= 0;
			break;
		}	

		values = new double[count];

		for(int i = 0; i < count; i++) {

			switch (seriesIndex) {
			case 0:
				values[i] = ((Double)this.y1Data.elementAt(i)).doubleValue();	
				break;
			case 1:
				values[i] = ((Double)this.y2Data.elementAt(i)).doubleValue();	
				break;
			case 2:
				values[i] = ((Double)this.y3Data.elementAt(i)).doubleValue();	
				break;
			case 3:
				values[i] = ((Double)this.y4Data.elementAt(i)).doubleValue();	
				break;
			case 4:
				values[i] = ((Double)this.y5Data.elementAt(i)).doubleValue();	
				break;
			case 5:
				values[i] = ((Double)this.y6Data.elementAt(i)).doubleValue();	
				break;
			case 6:
				values[i] = ((Double)this.y7Data.elementAt(i)).doubleValue();	
				break;
			case 7:
				values[i] = ((Double)this.y8Data.elementAt(i)).doubleValue();	
				break;
			case 8:
				values[i] = ((Double)this.y9Data.elementAt(i)).doubleValue();	
				break;
			case 9:
				values[i] = ((Double)this.y10Data.elementAt(i)).doubleValue();	
				break;
			default:
				values[i] = 0.0;
				break;
			}	
		}
		return(values);
	}

	/**
	 * The series count follows the size of classVector.
	 */
	public synchronized int getNumSeries() {
		return(classVector.size());
	}

	/**
	 * Returns null before the first cycle. Otherwise it writes the first nPoints x values into
	 * pointLabels in Double.toString form, so 14.0 gives "14.0", and returns that same array on
	 * every call.
	 */
	public synchronized String[] getPointLabels() {
		if(this.nPoints == 0) {
			return(null);
		}

		for(int i = 0; i < this.nPoints; i++) {
			Double score = (Double)this.xData.elementAt(i);

			this.pointLabels[i] = this.xData.elementAt(i).toString();	
		}

		return(this.pointLabels);
	}

	/**
	 * Returns null for every series; the labels come from getSeriesLabels and getSeriesLabel.
	 */
	public String getSeriesName(int series) {
		return(null);
	}

	/**
	 * Refills the shared 10-slot array from classVector on each call and returns that array
	 * itself.
	 */
	public synchronized String[] getSeriesLabels() {
		for(int i = 0; i < classVector.size(); i++) {
			this.seriesLabels[i] = (String)classVector.elementAt(i);
		}
		return(this.seriesLabels);
	}

	public String getSeriesLabel(int series) {
		return((String)classVector.elementAt(series));
	}

	public String getName() {
		return("");
	}

	/**
	 * Sets dead, then stops the polling thread under this object's lock.
	 */
	public synchronized void stop() {
		this.dead = true;
		this.kicker.stop();
	}

	/**
	 * Only unpausing notifies. Pausing takes effect when the thread next checks paused after its
	 * current sleep.
	 */
	public synchronized void pause(boolean freeze) {
		this.paused = freeze;
		if(!this.paused) {
			this.notify();
		}
	}

	public void pause() {
		this.pause(true);
	}
	public void unpause() {
		this.pause(false);
	}
	
	/**
	 * Unregisters each metric object in classVector order, then logs out; the polling thread is
	 * left alone, and stop is a separate call.
	 */
	public void cleanUp() {
		// Unregister data class from each monitor agent
		for (int c=0; c< classVector.size(); c++) {
			
			TWARE_METRICDATA_IO metricData = (TWARE_METRICDATA_IO) twareMetricData.elementAt(c);
			try {			
				pMonitor.UnRegisterClass(metricData);
			}
				catch (InterruptedException e1) {
			}		
		}
    	pMonitor.Trf_Logout(); 		
	}
	
	/**
	 * The interval typed here is only applied by the next zoomIn, which also clamps it to at least
	 * 7.
	 */
	void interval_textValueChanged() {
		// Restrict the polling interval field to numeric input
		TrafUI.Tools.EnforceNums(intervalText,1,true);
	}
    
	/**
	 * Keeps From below To. A value at or above the To field becomes To minus 1 in both the field
	 * and the slider: with To at 5000, a drag to 6000 sets From to 4999. Setting the slider fires
	 * this listener again, and that call takes the else branch.
	 */
	class fromSliderListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			JSlider slider = (JSlider)e.getSource();
			int from = slider.getValue();

			// To is parsed from its text field rather than the other slider, so a non-numeric
			// field throws here.
			int to = Integer.parseInt(toText.getText());

			if (from >= to) {
				int newFrom = to-1;
				fromText.setText(String.valueOf(newFrom));
				slider.setValue(newFrom);

			} else {
				fromText.setText(String.valueOf(from));
			}

			// zoomIn runs only once the drag ends, and any exception it throws is ignored.
			if (!slider.getValueIsAdjusting()) {
				try {
					zoomIn();
				} catch (Exception e2) {
				}
			}
		}
	}

	/**
	 * Keeps To above From. A value at or below the From field becomes From plus 1 in both the
	 * field and the slider: with From at 3000, a drag to 2000 sets To to 3001. The re-fired event
	 * then takes the else branch.
	 */
	class toSliderListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			JSlider slider = (JSlider)e.getSource();
			int to = slider.getValue();

			int from =  Integer.parseInt(fromText.getText());

			if (to <= from) {
				int newTo = from+1;
				toText.setText(String.valueOf(newTo));
				slider.setValue( newTo);

			} else {
				toText.setText(String.valueOf(to));
			}

			// As with From, the zoom waits for the drag to end and any exception is ignored.
			if (!slider.getValueIsAdjusting()) {
				try {
					zoomIn();
				} catch (Exception e2) {
				}
			}
		}
	}
}
