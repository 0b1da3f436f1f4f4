/*
 * Prepares and embeds the lifecycle graph applet for one data object inside a dialog frame. When
 * the dialog is created, onCreate keeps the panel as the frame and calls displayLifecycleGraph.
 * That method asks a client command for the object's lifecycle name, gathers the object's UUID and
 * web type, reads localized labels, decides whether status changes are offered and builds the
 * graph-data servlet URL. All these values go into one parameter table handed to an
 * LCAJLifeCycleAppletWriter, and an LCAJLifeCycleHTMLtWriter placed in the frame uses that writer
 * to render the applet markup. setDataObject has to run before onCreate, since the graph is built
 * from the object held at that moment.
 */
package com.ds.lcajlifecyclegraphviewer.lcajlifecyclegraphcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.catjsystem.CATServletManager;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.view.IDCardTabRendererIF;
import com.ds.lcajlifecyclegraphviewer.lcajcommunservlet.servlet.LCAJLifecycleCmdsLoader;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

public class LCAJLifeCycleAppletController extends LCABaseDialogController implements IDCardTabRendererIF
{
    private static final String TRACE_NAME = "LCAJLifecycleGraphViewer.LCAJLifecycleGraphCmds.LCAJLifeCycleAppletController";
    private static final String MSG_FILE = "LifecycleGraph";

    /**
     * Object whose lifecycle is shown; it is set through setDataObject and read only while the
     * graph is built in onCreate.
     */
    private ENOVIDataObject _dataObj = null;

	   /**
	    * Component placed in _frame that renders the applet markup; it is created only when both
	    * _frame and _appWriter exist.
	    */
	   public LCAJLifeCycleHTMLtWriter _applet;
	   public LCAJLifeCycleAppletWriter _appWriter;
	   /**
	    * Panel received in onCreate that hosts the applet component.
	    */
	   public  CATFrame _frame;
	   public  CATFrame _mainFrame;

    /**
     * Neither argument is stored; the constructor only records trace entry and exit.
     */
    public LCAJLifeCycleAppletController(CATDialog dialog, String dialogID)
    {
    	
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "LCAJLifeCycleAppletController::LCAJLifeCycleAppletController");
       
        trace.endMethod();
      
    }
    
    public LCAJLifeCycleAppletController()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "LCAJLifeCycleAppletController::LCAJLifeCycleAppletController");
       
        trace.endMethod();
    } 

    public void onCreate(CATDialog dialog, CATNotification notification, Object panel)
    {
    	super.onCreate(dialog, notification, panel);
    	
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "LCAJLifeCycleAppletController::onCreate()");
       
        // The panel passed in is assumed to be a CATFrame; any other type makes this cast throw.
        _frame = (CATFrame) panel;
        displayLifecycleGraph(dialog);

        trace.endMethod();
    }
    
	private void displayLifecycleGraph(CATDialog dialog) 
	{
    	WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "LCAJLifeCycleAppletController::displayLifecycleGraph()");

		// parameters becomes the applet's PARAM set, while appletParams holds only the raw UUID,
		// lifecycle name and web type used later to build the servlet query.
		Hashtable parameters = new Hashtable();
		Hashtable appletParams =  new Hashtable();
		
    	// Get the Lifecycle name
		ENOVIDataObject argObj[] = new ENOVIDataObject[1];
		String lifecycleName = null;
    	
    	// Without a data object no command runs, and UUID, lifecycle name and web type are left
    	// out of both tables.
    	if(null != _dataObj)
    	{
   	        argObj[0] =  _dataObj; 
   	        
   	        // getLifecyleName
   	        ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("GetLifeCycleNameCmd", this.getLogonToken());
   	        cmd.setParameter("OBJECT", argObj, false); 
   	        // On failure the three object values stay unset, so the servlet query later carries
   	        // them empty, and the user gets a status message instead.
   	        if(cmd.execute())
   	        {
   	        	lifecycleName = cmd.getStringResult("Object");
   	        	
   	        	String objectUUID = _dataObj.getObjectUUID();
   	        	String webTypeName = _dataObj.getType().getWebTypeName();
   	        	
   	        	// Each value is stored only when non-null, because Hashtable rejects null values.
   	        	if( null != objectUUID )
				{
   	        		appletParams.put("UUID", objectUUID );
  	        		parameters.put("UUID", objectUUID );
				}
				if( null != lifecycleName )
				{
				   	appletParams.put("LIFECYCLENAME", lifecycleName );
		   			parameters.put("LIFECYCLENAME", lifecycleName );
				}
				if( null != webTypeName )
				{
				   	appletParams.put("WEBTYPE", webTypeName );
		   			parameters.put("WEBTYPE", webTypeName );
				}
   	        }
   	        else
   	        {
   	        	trace.printError("GetLifeCycleNameCmd command failed");
   	        	showStatusMessage(MSG_FILE, "Title.GetLifecycleInfoError", false);
   	        }
    	}
		
		try
		{
			// Base URL for this session; the applet code path, stylesheet and graph servlet URL
			// are all built from it.
			String baseURL =  CATServletManager.getURI(dialog.getSession(), "");
			String jcodePath = baseURL + "file/docs/java/";
			
			_appWriter = new LCAJLifeCycleAppletWriter(jcodePath);
					
				// Get the zoom names
			String zoomPanel = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                    "Title.ZoomPanel", "Zoom Panel");
			
			String overview = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                    "Tooltip.Overview", "Overview");

			String zoomOut = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                    "Tooltip.ZoomOut", "Zoom Out");
			
			String zoomIn = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                    "Tooltip.ZoomIn", "Zoom In");
			        
			String actualSize = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                    "Tooltip.ActualSize", "Actual Size");
			
			String fitAllIn = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                    "Tooltip.FitAllIn", "Fit All In");
			
			// Get the popup menu names
			 String changeStatus = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                     "PopupMenu.ChangeStatus", "Change Status");
			 
    		// Get the change status command error label
			String changeStatusErr = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                    "ChangeStatus.Err", "Change Status command failed");

    		// Get the change status command error Title
			String changeStatusErrTitle = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                    "ChangeStatus.ErrTitle", "Error");


			 String commentLabel = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                     "Label.Comment", "Comment");
			 
			 String okButton = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                     "Label.OK", "OK");


			 String cancelButton = JdgResourceManager.getStringValue(dialog.getSession(), "LifecycleGraph",
                     "Label.Cancel", "Cancel");
			 
			String webtype = _dataObj.getType().getWebTypeName();
			// Status changes are offered only when enablement is not explicitly false and the web
			// type defines an lcatransition command; the flag is passed on as the string true or
			// false.
			boolean isChangeStatus = hasChangeStatus(dialog.getSession(), webtype);
			String isChangeStatusStr = String.valueOf(isChangeStatus);
			
			if(null != baseURL)
				parameters.put("BASEURL", baseURL);
			
			if(null != zoomPanel)
				parameters.put("ZoomPanel", zoomPanel);			

			if(null != overview)
				parameters.put("Overview", overview);			

			if(null != zoomOut)
				parameters.put("ZoomOut", zoomOut);			

			if(null != zoomIn)
				parameters.put("ZoomIn", zoomIn);			

			if(null != actualSize)
				parameters.put("ActualSize", actualSize);			

			if(null != fitAllIn)
				parameters.put("FitAllIn", fitAllIn);			

			if(null != changeStatus)
				parameters.put("ChangeStatus", changeStatus);			

			if(null != changeStatusErr)
				parameters.put("ChgStatusErr", changeStatusErr);			

			if(null != changeStatusErrTitle)
				parameters.put("ChgStatusErrTitle", changeStatusErrTitle);			

			if(null != commentLabel)
				parameters.put("CommentLabel", commentLabel);			

			if(null != okButton)
				parameters.put("OKButtonLabel", okButton);			

			if(null != cancelButton)
				parameters.put("CancelButtonLabel", cancelButton);			

			if(null != isChangeStatusStr)
				parameters.put("IS_CHANGE_STATUS", isChangeStatusStr);			

			if(null != baseURL)
			{
				parameters.put("STYLESHEET", baseURL + "file/resources/stylesheets/LCAJLifecyleGraphViewer.css");
			}			

			if(null != baseURL)
			{
				// Example: UUID abc, lifecycle "My LC" and web type Part give
				// &UUID=abc&LIFECYCLENAME=My+LC&WEBTYPE=Part. The leading & joins this onto the
				// cmdName query below.
				String queryParams = "&UUID=" + encodeParam(appletParams.get("UUID")) + 
									 "&LIFECYCLENAME=" + encodeParam(appletParams.get("LIFECYCLENAME"))  +  
									 "&WEBTYPE="+ encodeParam(appletParams.get("WEBTYPE")) ;

				// Graph information is requested through the communication servlet
				String servletURL =    baseURL + "lcajcommunication?cmdName=Lifecycle_Instance" +  queryParams;
			
				parameters.put("GRAPHINFOSERVLET", servletURL);
				System.out.println("GRAPHINFOSERVLET: " + servletURL);
			}			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
    	trace.endMethod();
		}
		
        // The writer keeps this table by reference rather than as a copy, so it must not be
        // changed afterwards.
        _appWriter.setParameters(parameters);
	      
	    if(null != _frame && null != _appWriter)
	    {
	        _applet = new LCAJLifeCycleHTMLtWriter(_frame, _appWriter);
	        _frame.setConstraints(_applet,new GC(0,0,1,1, 9, 3));
	    }

     }

     /**
      * Must be called before onCreate; a later call does not rebuild the graph.
      */
     public void setDataObject(ENOVIDataObject dataObj)
     {
	 	_dataObj = dataObj;
     }
	    
     // A query value, URL-encoded; a missing one is sent empty
     private static String encodeParam(Object value)
     {
	    return (null == value) ? "" : URLEncoder.encode((String) value, StandardCharsets.UTF_8);
     }

     public GC getGC()
     {
	    return new GC(0, 0, 1, 1, 0, 3);

     }

    /**
     * Returns false at once when the Change_Status setting found for this web type or an ancestor
     * equals "false" in any letter case. Otherwise it returns true only if the web type is known
     * and maps an lcatransition command, so a missing setting does not block status changes.
     */
    private boolean hasChangeStatus(CATSession session, String webType)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "LCAJLifeCycleAppletController::hasChangeStatus");
        boolean isChangeStatus = false;
        
        String testChangeStatusEnablement = getChangeStatusEnablement(session, webType );
        
        if(null != testChangeStatusEnablement && testChangeStatusEnablement.equalsIgnoreCase("false"))
        	return false;
        
        ENOVWebType  currentWebType = ENOVWebType.getWebType(webType);
        String cmdName = null;
        if(null != currentWebType)
        {
        	cmdName = currentWebType.getCommandName("lcatransition");
        	
            if(null != cmdName)
                 isChangeStatus = true;
        }
        trace.endMethod();
        return isChangeStatus;
    }
    
    /**
     * Looks up the Change_Status setting for the web type and, while none is found, repeats the
     * lookup on each parent type up to Generic; a null web type is treated as Generic. Example: a
     * type Part with no setting whose parent is Generic returns Generic's setting, or null if that
     * is also unset.
     */
    private String getChangeStatusEnablement(CATSession session, String webType)
    {
    	String applicable = null;
    	ENOVWebType  currentWebType = null;
    	
    	if(null == webType)
    		webType = "Generic";
    	
    	applicable = LCAJLifecycleCmdsLoader.getChangeStatusEnablement (session,webType, "Change_Status");
    			
    	// Fall back to the parent web type's setting
    	if(applicable == null && !(webType.equals("Generic")))
    	{
    		currentWebType = ENOVWebType.getWebType(webType);
    		applicable = getChangeStatusEnablement(session, currentWebType.getParent());
    	}
    	
    	return applicable;

    }
     
}
