/*
 * Hosts the libGDX game in an Android activity, with a banner ad laid over it, and answers the
 * game's platform requests: Facebook login, score posting, scoreboard reads, sharing and store
 * links. The game polls instead of getting callbacks. It calls startup_login_facebook over and
 * over and reads facebook_login_state, or calls initiate_get_scoreboard and then reads
 * get_scoreboard_status and score_board_data. Facebook session callbacks reach
 * onSessionStateChange through uiHelper and move fb_login_state and fb_scoreboard_status forward.
 * pendingAction records which request opened a permission or login dialog, so the callback knows
 * how to finish it.
 */
package com.zenvivia.game.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.internal.SessionTracker;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bravaza.game.IActivityRequestHandler;
import com.bravaza.game.MyGame;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes itself to MyGame as the IActivityRequestHandler, so the game's calls into the platform
 * land on the methods below.
 */
public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
	protected RelativeLayout layout;
	protected AdView adView;
	private final static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private boolean userSkippedLogin = false;
	public String fb_score_data;
	
	
    /**
     * Bundle key that onCreate uses to read userSkippedLogin back from saved instance state.
     */
    private static final String USER_SKIPPED_LOGIN_KEY = "user_skipped_login";

	    
	    /**
	     * Login step for startup_login_facebook: 0 start, 1 open session, 2 wait for a callback, 4
	     * user info loaded, 3 finished (also set when offline), 10 failed or cancelled.
	     */
	    int fb_login_state = 0;
	    /**
	     * Scoreboard progress: 0 not yet requested, 1 request sent, 2 fb_score_data filled, 10
	     * error or the session changed before the reply.
	     */
	    int fb_scoreboard_status = 0;
	    int fb_permission_count = 0;
	    /**
	     * Score held while publish_actions is being requested; the PUBLISH_SCORE branch of
	     * onSessionStateChange posts it once the permission arrives.
	     */
	    private int update_score = 0;
	    
		Handler uiThread;
		Context appContext;
	
	private boolean fetchUserInfo;
	private SessionTracker sessionTracker;
	private Session userInfoSession = null;
	/**
	 * Given to the session open calls; it only stores the access token. The login steps are driven
	 * by the separate callback field, which uiHelper routes to onSessionStateChange.
	 */
	private Session.StatusCallback statusCallback = new SessionStatusCallback();
	
	/**
	 * Tells onSessionStateChange what request was in flight when the session changed; NONE means a
	 * plain state update, handled by its final else.
	 */
	private enum PendingAction {
	    NONE, PUBLISH_SCORE, LOGIN_READ_PERMISSIONS, LOGIN_PUBLISH_PERMISSIONS, GET_SCOREBOARD
	}
	String user_name;
	String user_id;
	/**
	 * Used as the graph path prefix, giving FB_APP_ID + "/scores", when initiate_get_scoreboard
	 * requests the scores.
	 */
	public String FB_APP_ID = "YOUR_FACEBOOK_APP_ID"; 
	private PendingAction pendingAction = PendingAction.NONE;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        if (savedInstanceState != null) {
	            userSkippedLogin = savedInstanceState.getBoolean(USER_SKIPPED_LOGIN_KEY);
	        }
	        
	        
	    	// Create the Facebook Callback UI lifecycle helper
	        uiHelper = new UiLifecycleHelper(this, callback);
	        // The helper must receive onCreate with the saved state. It later gets onResume,
	        // onPause, onActivityResult and onDestroy from this activity, and its callback sends
	        // session changes to onSessionStateChange.
	        uiHelper.onCreate(savedInstanceState);
	       
	        
	    	//Create RelativeLayout
	        layout = new RelativeLayout(this);
			AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
			System.out.println("IM HERE");

	        cfg.useAccelerometer = false;
	        cfg.useCompass = false;
			// Android requires window features to be requested before setContentView, which is
			// called further down.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        
	              //Sets the GameView type to the new RelativeLayout Class
	              View gameView1 = initializeForView(new MyGame(this), cfg);
	             //Adds the View to the top of the layout 
				layout.addView(gameView1);
	        
	    	// Sets the Advertisement View to the Class
	            adView = new AdView(this);
	              // Sets the AD_UNIT_ID (The constant defined above)
				adView.setAdUnitId(AD_UNIT_ID);
	              // Sets the AD Size as Constant Banner Size
				adView.setAdSize(AdSize.BANNER);
	              //Sets BackgroundColor to Transparent
	            adView.setBackgroundColor(Color.TRANSPARENT);
	              //Load Ad
				adView.loadAd( new AdRequest.Builder().build());
	              //Sets Position of the Banner to the Top
	      		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
	      		      RelativeLayout.LayoutParams.WRAP_CONTENT);
	      		//Displays the banner at the top
	      		params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	      		//Sets the banner in the center of the screen, horizontally
				params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
	              //Adds the Ad to the RelativeLayout                 
		        layout.addView(adView, params2);
		     	System.out.println("AD VIEW SET");
	              
		        
			// The game view was added first and the ad second, so the RelativeLayout draws the
			// banner on top of the game.
			setContentView(layout);
	        adView.setVisibility(View.VISIBLE);
	        
	        //Facebook Support Here
	         Session session = Session.getActiveSession();
	        // A session is built only when none is active. It is restored from saved state when
	        // possible, otherwise created new, then made active so every later getActiveSession
	        // call returns it.
	        if (session == null) {
	            if (savedInstanceState != null) {
	                session = Session.restoreSession(this, null, statusCallback, savedInstanceState);
	            }
	            if (session == null) {
	                session = new Session(this);
	            }
	            Session.setActiveSession(session);
	            // A cached token was loaded, so the session is reopened for read at once, without
	            // waiting for the game to start the login steps.
	            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
	                session.openForRead(new Session.OpenRequest(this)
	                .setCallback(statusCallback)
	                .setPermissions(Arrays.asList("public_profile", "user_friends"))
	                .setDefaultAudience(SessionDefaultAudience.FRIENDS)
	                .setCallback(statusCallback));
	            }
	        }
	        
	   }
	 
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 		super.onActivityResult(requestCode, resultCode, data);
		 		System.out.println("ON ACTIVITY RESULT");
		 		// Forwards login, permission and share dialog results to the helper; without this
		 		// the session never leaves its opening state and no callback fires.
		 		uiHelper.onActivityResult(requestCode, resultCode, data);
	  }
	 	
	 
	 private UiLifecycleHelper uiHelper;
	 private Session.StatusCallback callback = new Session.StatusCallback() {
	     @Override
	     public void call(Session session, SessionState state,
	         Exception exception) {
	           onSessionStateChange(session, state, exception);
	     }
	 };
	 
	 	private boolean isResumed = true;
	    /**
	     * Set whenever a callback sees an open session; is_facebook_login needs it non-null as
	     * well as an open session.
	     */
	    String access_token = null;
	 
	    protected Handler handler = new Handler() 
		{
			@Override
			public void handleMessage(Message msg)
			{
				int what = msg.what;
			}
		};
	 /**
	  * Branches on pendingAction. The LOGIN_READ_PERMISSIONS block stands alone, and the chain
	  * below it is checked afterwards on the same call.
	  */
	 private void onSessionStateChange(Session session, SessionState state,
	         Exception exception) {   
		 	System.out.println("Session Session State Change");
		 	
		 	if (pendingAction == PendingAction.LOGIN_READ_PERMISSIONS) {
		        if(state.isOpened())
		        {
		        	// Stored before the user request so that is_facebook_login holds as soon as
		        	// the session opens.
		        	access_token=session.getAccessToken();
			        System.out.println("Session State opened 1");
					List<String> permissions = session.getPermissions();
					System.out.println(permissions.toString());
					
					//Get UserName
					Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
						  @Override
						    public void onCompleted(GraphUser user, Response response) {
						        if (user != null) {
						        	// Step 4 makes startup_login_facebook ask for publish_actions
						        	// next. pendingAction is cleared only here, after the user
						        	// arrives, so callbacks that come earlier still take this
						        	// branch.
						        	fb_login_state = 4;
						            System.out.println(user.toString());
						            user_name = user.getName();
						            System.out.println("BirthDate 1 "+user.getBirthday());
						            
						            user_id = user.getId();
						            pendingAction = PendingAction.NONE;
						            
						        }
						    }
						});
		        	
		        }
		        else if(state.isClosed())
		        {
		            	// A closed session while read login is pending counts as failure (10), and
		            	// startup_login_facebook then stops until login_facebook resets it.
		            	fb_login_state = 10;
		        	  	 System.out.println("Session State Closed");
		        }
		        else
		        {
		        	
				     // A cancelled dialog or a refused authorization ends the login as failure.
				     if(exception instanceof FacebookOperationCanceledException) 
				     {
				    	 System.out.println("CANCELLED HERE");
				    	 fb_login_state=10;
				     }
				    
				    else if(exception instanceof FacebookAuthorizationException) 
				    {
				    	  System.out.println("CANCELLED HERE");
				    	  fb_login_state=10;
				    }
		        	
				    // Any other state that comes with an exception counts as failure, whatever its
				    // type, so the game leaves the waiting step; without one the session is still
				    // opening.
				    if (exception != null) fb_login_state = 10;
	   	     	System.out.println("HERE I AM AGAIN");
		        
		        }
		   
		    }
		 	
		 		// pendingAction is still LOGIN_READ_PERMISSIONS until the user request returns, so
		 		// during read login the final else of this chain also runs, on the same call.
		 		if (pendingAction == PendingAction.LOGIN_PUBLISH_PERMISSIONS) {
		        // Checks the active session's permissions, not the session passed in.
		        if (hasPublishPermission()) {
		        	System.out.println("LOGIN PUBLISH PERMISSIONS");
		        //Login just finished, can begin score retrieval
		        	fb_login_state = 3;
		        	pendingAction = PendingAction.NONE;
		        } else if (state.isClosed()) 
		        {
		            	fb_login_state = 10;
		        	  	 System.out.println("Session State Closed");
		        }
		        else
		        {
		        	
				     if(exception instanceof FacebookOperationCanceledException) 
				     {
				    	 System.out.println("CANCELLED HERE");
				    	 fb_login_state=10;
				     }
				    
				    else if(exception instanceof FacebookAuthorizationException) 
				    {
				    	  System.out.println("CANCELLED HERE");
				    	  fb_login_state=10;
				    }
		        	
				    // Unlike the read branch, any state here that is neither closed nor granting
				    // publish_actions counts as failure, with or without an exception.
				    fb_login_state = 10;
	   	     	System.out.println("HERE I AM AGAIN");
		        
		        }
		 	}
		 	else if(pendingAction == PendingAction.PUBLISH_SCORE)
		 	{
		 		// Posts only when both the permission and an open session are present; otherwise
		 		// PUBLISH_SCORE stays pending for the next callback.
		 		if(hasPublishPermission() && state.isOpened())
		 		{
		 			postScore(update_score);
		 			System.out.println("POSTED SCORE");
		 			pendingAction = PendingAction.NONE;
		 		}
		 	}
		 	else if(pendingAction == PendingAction.GET_SCOREBOARD)
		 	{
			 System.out.println("GETTING SCORES");
			 // Runs on any state change while GET_SCOREBOARD is pending. If user_friends is still
			 // missing, initiate_get_scoreboard sets GET_SCOREBOARD again, and the following line
			 // then sets it to NONE.
			 initiate_get_scoreboard();
			 pendingAction = PendingAction.NONE;
			 
		 	}
		 	else
		 	{
		        // No request is pending, for example after the cached-token open in onCreate; an
		        // open session loads the user's name and id.
		        if (state.isOpened()) {
		        	
		        	// Offline gives step 3, so the login steps end instead of waiting at 2 for a
		        	// user request that cannot complete.
		        	if(isNetworkConnected())
		        	{
		       
			        	access_token=session.getAccessToken();
				        System.out.println("Session State opened 2");
						List<String> permissions = session.getPermissions();
						System.out.println(permissions.toString());
						
						//Get UserName
						Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
							  @Override
							    public void onCompleted(GraphUser user, Response response) {
							        if (user != null) {
							        	// Here pendingAction is left as it is, since no request
							        	// was tracked.
							        	fb_login_state = 4;
							            System.out.println(user.toString());
							            user_name = user.getName();
							            System.out.println("BirthDate 2 "+user.getBirthday());
							            
							            user_id = user.getId();
							        }
							    }
							});
		        	}
		        	else
		        	{
		        		// No network connection
		        		fb_login_state = 3;
		        	}
		        }
		 	}
	    }

	@Override
	public void log(String tag, String message, Throwable exception) {
	}

	/**
	 * 0 is libGDX's LOG_NONE level.
	 */
	@Override
	public int getLogLevel()
	{
		return 0;
	}
	/**
	 * Builds a full-width smart banner pinned to the top with a black background. It replaces the
	 * adView field but is not added to the layout.
	 */
	private AdView createAdView()
	{
		adView = new AdView(this);
		//Enables Smart Banner
		adView.setAdSize( AdSize.SMART_BANNER );
		adView.setAdUnitId(AD_UNIT_ID);
		adView.setId(12345);	//this is an arbitrary ID
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(params);
		adView.setBackgroundColor(Color.BLACK);
		return adView;
	}
	/**
	 * Loads a default ad request into the given view; the view must already have its size and unit
	 * id set.
	 */
	private void startAdvertising(AdView adView)
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void show() {
	}
	@Override
	public void hide() {
	}
	/**
	 * adView is set in onCreate, so it is non-null here. The helper and the ad are torn down
	 * before super.onDestroy.
	 */
	@Override
	public void onDestroy(){
		uiHelper.onDestroy();
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public void showAds(boolean show) {
		
	}
	
	@Override
	public void onResume()
	{
		// The helper resumes before the activity so session tracking is active again before any
		// callback can arrive.
		uiHelper.onResume();
		super.onResume();
		// Resume the AdView.
		if(adView!=null)
			adView.resume();
		else
			System.out.println("AD VIEW NULL");
	}
	@Override
	public void onPause()
	{
		   uiHelper.onPause();
		   super.onPause();
		   // Pause the AdView.
		   if(adView!=null)
			   adView.pause();
		   else
			   System.out.println("AD VIEW NULL");
		   
		   		System.out.println("ON PAUSE");
		}

		@Override
		public void test() {
			
		}

		/**
		 * Reset to 0 so the next startup_login_facebook call starts over; this is also the only
		 * way out of the failed state 10.
		 */
		@Override
		public void login_facebook() {
			fb_login_state = 0;
			
		}

		/**
		 * Closing also clears the cached token, so onCreate will not reopen the session from cache
		 * on the next launch.
		 */
		@Override
		public void logout_facebook() {
			Session session = Session.getActiveSession();
			if(is_facebook_login())
			{
			System.out.println("Closing Facebook Session");
			session.closeAndClearTokenInformation();
			fb_login_state = 0;
			}
		
		}

		/**
		 * p_score is not used. The method runs a graph request for /me/invitable_friends and only
		 * prints the reply; executeAndWait blocks the calling thread until it returns.
		 */
		@Override
		public void publish_score(int p_score) {
			
			System.out.println("SUBMIT SCORE");
			final Session session = Session.getActiveSession();
						    RequestBatch requestBatch = new RequestBatch();
						    Request invitableFriendsRequest = Request.newGraphPathRequest(session,"/me/invitable_friends",
						        new Request.Callback() {
						            @Override
						            public void onCompleted(Response response) {
						            	System.out.println(response.toString());
						        }});
						            	
						    invitableFriendsRequest.executeAndWait();
						    invitableFriendsRequest.toString();
		}

		/**
		 * Needs both an open active session and a token recorded by a callback or by
		 * open_facebook.
		 */
		@Override
		public boolean is_facebook_login() {
			
			return (Session.getActiveSession().isOpened() && access_token!=null);
		}

		@Override
		public int facebook_login_state() {
			
			return fb_login_state;
		}

		/**
		 * Advances the login one step per call, so the game calls it repeatedly. 0 resets the
		 * permission count and moves to 1. 1 opens the session for read, or a new active session
		 * if it is already open or closed, and moves to 2. There is no case for 2: it waits until
		 * onSessionStateChange sets 4, 3 or 10. 4 asks for publish_actions if missing. 3 finishes
		 * by returning to 0. 10 stays at 10 until login_facebook resets it.
		 */
		@Override
		public void startup_login_facebook() {
			
			// The active session set in onCreate; steps 1 and 4 act on it.
			Session session = Session.getActiveSession();
			switch(fb_login_state)
			{
			
				case 0:
					System.out.println("STAGE 1");
					fb_permission_count = 0;
					// Step 1 runs on the next call, not on this one.
					fb_login_state++;    
					break;
					
				case 1:
					
					System.out.println("STAGE 2");
					// A session that is neither open nor closed can be opened in place. Otherwise
					// openActiveSession with login UI allowed creates a new active session and
					// opens it.
					if (!session.isOpened() && !session.isClosed()) {
						pendingAction = PendingAction.LOGIN_READ_PERMISSIONS;
						
						System.out.println("Opening Session");
			            session.openForRead(new Session.OpenRequest(this)
				        .setPermissions(Arrays.asList("user_friends","public_profile"))
			            .setDefaultAudience(SessionDefaultAudience.FRIENDS)
			            .setCallback(statusCallback));
			            // Step 2 has no case, so later calls do nothing until onSessionStateChange
			            // sets 4, 3 or 10.
			            fb_login_state++;
			        } else {
			            System.out.println("Session already Open");
			            pendingAction = PendingAction.LOGIN_READ_PERMISSIONS;
			            Session.openActiveSession(this, true, statusCallback);
			            fb_login_state++;
			        }
			        
			        System.out.println("LOGGED IN");
				break;
		        	
				
				
				case 3:
			        	System.out.println("STAGE 4");
				        System.out.println("ALL GOOD");
				        System.out.println("Facebook Permission Count: " + fb_permission_count);
				        fb_login_state=0;
				        pendingAction = PendingAction.NONE;
				        break;
				
				case 4:
					
					System.out.println("STAGE 5");
		        	if (!hasPublishPermission()) 
		        	{
		        		pendingAction = PendingAction.LOGIN_PUBLISH_PERMISSIONS;
		        		//ALLOW FOR SCORE PUBLISH
			        	session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this,"publish_actions"));
			        	
			        	// Back to waiting; the LOGIN_PUBLISH_PERMISSIONS branch of
			        	// onSessionStateChange moves on to 3 or 10 once the permission dialog
			        	// ends.
			        	fb_login_state = 2;
		        	}
		        	else
		        	{
		        		fb_login_state = 3;
		        	}
			        
				break;
				
				case 10:
					
					System.out.println("STAGE 5");
					System.out.println("Did not log in");
					pendingAction = PendingAction.NONE;
				break;
			}
			
				
		}
		/**
		 * Returns false when there is no active session, so callers can use it before login.
		 */
		@SuppressWarnings("deprecation")
		private boolean hasPublishPermission() {
	        Session session = Session.getActiveSession();
	        return session != null && session.getPermissions().contains("publish_actions");
	    }
		/**
		 * Records the token whenever the session is open and starts a user request whose reply is
		 * dropped; the login steps do not depend on it.
		 */
		private class SessionStatusCallback implements Session.StatusCallback {
	        @Override
	        public void call(Session session, SessionState state, Exception exception) {
	        	if(session.isOpened())
	        	{
	        	access_token = session.getAccessToken();
	        	   Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
	               @Override
	               public void onCompleted(GraphUser me, Response response) {               }});
	               request.executeAsync();
	        		}
				}
	        
	    }
	
		/**
		 * Posts at once if publish_actions is granted. Otherwise it stores the score and asks for
		 * the permission, and onSessionStateChange posts it under PUBLISH_SCORE.
		 */
		@Override
		public void upload_fb_score(int p_score)
		{
			final Session session = Session.getActiveSession();
		     if (hasPublishPermission()) {
		    	// We can do the action right away.
		    	 postScore(p_score);
		    	 System.out.println("POSTED SCORE");
		    	 		
		     } 
		     else
		     {
		    	 update_score = p_score;
		    	 pendingAction = PendingAction.PUBLISH_SCORE;
		         session.requestNewPublishPermissions(new Session.NewPermissionsRequest(
			     	this, "publish_actions"));
		     }
		}

		private void loadFriendsFromFacebook() 
		{
	        Session session = Session.getActiveSession();
	        RequestBatch requestBatch = new RequestBatch();
	        Request friendsRequest = Request.newMyFriendsRequest(session, new Request.GraphUserListCallback() {

	            @Override
	            public void onCompleted(List<GraphUser> users, Response response) {
	                FacebookRequestError error = response.getError();
	                if (error == null) {
	                	Session.getActiveSession();
	                }
	            }
	        });
	        
	        friendsRequest.executeAsync();
	    }

		/**
		 * Reports whether user_friends is granted, which initiate_get_scoreboard needs before
		 * requesting scores.
		 */
		private boolean hasPermission() {
	        Session session = Session.getActiveSession();
	        System.out.println("Permissions: "+ session.getPermissions().toString());
	        return session != null && session.getPermissions().contains("user_friends");
	    }
		
		/**
		 * Starts the scores request on the UI thread and returns at once. Callers poll
		 * get_scoreboard_status() and read score_board_data() when it reports 2. Without
		 * user_friends it asks for that permission first and sets GET_SCOREBOARD, so the session
		 * callback calls this again.
		 */
		@Override
		public void initiate_get_scoreboard() {
			// Captured so that the reply can be compared with the active session, and dropped as
			// status 10 if the session was replaced meanwhile.
			final Session session = Session.getActiveSession();
			if(hasPermission())
			{
				System.out.println("Getting Score Board, has permissions");
					runOnUiThread(new Runnable(){
					@Override
					public void run()
					{
						// Set on the UI thread when the request is built, so a poller may still
						// read 0 for a short time after initiate_get_scoreboard returns.
						fb_scoreboard_status = 1;
						 Request scoresGraphPathRequest = Request.newGraphPathRequest(session, FB_APP_ID + "/scores", new Request.Callback() {

						@Override
						public void onCompleted(Response response) {
						  FacebookRequestError error = response.getError();
						  if ( error != null) {
							fb_scoreboard_status = 10;
						  System.out.println(error.toString());
						 } else if (session == Session.getActiveSession()) {
						    if (response != null) {
						    	// Cleared before the lines are appended. For example, two entries
						    	// give "11,name1,120\n22,name2,95\n".
						    	fb_score_data="";
						       JSONArray myResponse = (JSONArray) response.getGraphObject().getProperty("data");
						       System.out.println(myResponse.toString());
						       
						       // Each entry becomes a line "id,name,score"
						       for (int idx=0; idx< myResponse.length();idx++) {
						          JSONObject jsono = myResponse.optJSONObject(idx);
						          int score = jsono.optInt("score");
						          JSONObject userObj = jsono.optJSONObject("user");
						          String userID = userObj.optString("id");
						           String userName = userObj.optString("name");
						          System.out.println(userObj.toString()+" " + Integer.toString(score));
						          fb_score_data += userID + "," + userName+ "," + Integer.toString(score) +"\n";
						       }
						       	// Set only after every line is written, so a poller that sees 2
						       	// reads complete data.
						       	fb_scoreboard_status = 2;
						    } 
						 }
						 else
						 {
							 fb_scoreboard_status = 10;
						 }
						}
						 });
						// Sent asynchronously; the callback above runs when the reply arrives.
						Request.executeBatchAsync(scoresGraphPathRequest);
					}});
			}
			else
			{
				//NO PERMISSIONS
				System.out.println("Requesting Scoreboard Permissions");
				// Asks again for the read permissions. GET_SCOREBOARD makes onSessionStateChange
				// call this method once the session changes.
				session.requestNewReadPermissions(
			            new Session.NewPermissionsRequest(this, Arrays.asList("public_profile", "user_friends")));
				pendingAction = PendingAction.GET_SCOREBOARD;
			}
		}
		@Override
		public int get_scoreboard_status() {
			
			return fb_scoreboard_status;
		}
		@Override
		public String score_board_data() {
			
			return fb_score_data;
		}
		
		/**
		 * With data "11,name1,120\n22,name2,95\n" and user_id "22", the second line matches and
		 * the result is 95. The result is 0 when no line matches or nothing was loaded. split
		 * drops the trailing empty line. matches compares the whole field against user_id used as
		 * a pattern, which for a plain numeric id is equal to an exact comparison.
		 */
		@Override
		public int get_high_score()
		{
			if(fb_score_data!=null)
			{
				System.out.println("Getting High Scores Android");
				System.out.println(fb_score_data);
				// Find this user's line in the "id,name,score" scoreboard data
				String[] people = fb_score_data.split("\n");
				for (int idx = 0; idx < people.length; idx++)
				{
					String[] data = people[idx].split(",");
					if (data[0].matches(user_id))
					{
						// The score is the last field, since a name may hold commas.
						return Integer.parseInt(data[data.length - 1]);
					}
				}
				return 0;
			}
			else
			{
				return 0;
			}
		}
		@Override
		public void initiate_get_high_score() {
			
		}
		@Override
		public int get_high_score_status() {
			return 0;
		}
		/**
		 * Builds a link share whose caption, description and name all show the given score.
		 */
		private FacebookDialog.ShareDialogBuilder createShareDialogBuilderForLink(int score) {
		    return new FacebookDialog.ShareDialogBuilder(this)
		        .setApplicationName("Slimy Snail Free")
		        .setCaption("High Score: "+ Integer.toString(score))
		        .setDescription("High Score: "+ Integer.toString(score))
		        .setLink("https://play.google.com/store/apps/details?id=com.example.app")
		        .setPicture("http://www.studio.example/ic_launcher.png")
		        .setName("High Score: "+ Integer.toString(score));
		}
		/**
		 * Built and shown on the UI thread. trackPendingDialogCall lets uiHelper match the
		 * dialog's result when it comes back through onActivityResult.
		 */
		@Override
		public void share_fb(final int score) {
			runOnUiThread(new Runnable(){
				@Override
				public void run(){
				                // Create the dialog for this call
				                FacebookDialog shareDialog = createShareDialogBuilderForLink(score).build();

				                // Show the dialog
				                uiHelper.trackPendingDialogCall(shareDialog.present());
				}});
			
		}

		@Override
		public int platform()
		{
			return 1;
		}
		@Override
		public String get_user_name()
		{
			// null until the user request after login returns.
			return user_name;
		}
		@Override
		public String get_fb_id( )
		{
			return user_id;
		}

		/**
		 * Only checks that an active network exists, not that it can reach the internet.
		 */
		@Override
		public boolean isNetworkConnected() 
		{
		    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		    NetworkInfo ni = cm.getActiveNetworkInfo();
		    
		    return (ni != null);
		}
		
		@Override
		public void open_rating_screen()
		{
			
			
			// Opens the store page in whatever app handles the link.
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.zenvivia.game.android");
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(i);
			System.out.println("At Rating Function");
		}

		/**
		 * Sends plain text with the score and store link; startActivity throws if no app can
		 * handle ACTION_SEND.
		 */
		@Override
		public void share(int score) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Can you beat my score of " + score + "\nhttps://play.google.com/store/apps/details?id=com.zenvivia.game.android");
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		}

		/**
		 * POSTs the score as a string parameter to me/scores on the active session; the reply is
		 * only printed. publish_actions must already be granted, which both callers check first.
		 */
		@SuppressLint("NewApi")
		@Override
		public void postScore(int p_score) 
		{
			Bundle params = new Bundle();
			params.putString("score", Integer.toString(p_score));
			Request scoreRequest = new Request(Session.getActiveSession(), "me/scores", params, HttpMethod.POST, new Request.Callback() {
				@Override
				public void onCompleted(Response response) {
					System.out.println(response.toString());
				}
			});
			scoreRequest.executeAsync();
		}

	public void askForPublishActionsForScores(){
	}

	/**
	 * Prints the Base64 SHA-1 digest of each signing certificate of this package. Either exception
	 * is ignored, and then nothing is printed.
	 */
	public void get_hash() {
		try
		{
		    PackageInfo info = getPackageManager().getPackageInfo("com.zenvivia.game.android",PackageManager.GET_SIGNATURES);
		    for (Signature signature : info.signatures)
		    {
		        MessageDigest md = MessageDigest.getInstance("SHA");
		        md.update(signature.toByteArray());
		        System.out.println("KeyHash:"+Base64.encodeToString(md.digest(), Base64.DEFAULT));
		    }
		} 
		catch (PackageManager.NameNotFoundException e)
		{

		} 
		catch (NoSuchAlgorithmException e)
		{

		}
		      
	}

	/**
	 * Records the token of an already open session; it never opens or logs in.
	 */
	public void open_facebook() 
	{
		Session session = Session.getActiveSession();
		
		if(session.isOpened())
		{
			access_token=session.getAccessToken();
	    }
	}
}
