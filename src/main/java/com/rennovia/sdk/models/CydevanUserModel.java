/*
 * Holds a user record that CydevanSDK builds with Gson from the server's "result" object. Yes/no
 * fields are stored as ints, and each reads as true only when the value is 1. The Facebook and
 * Google+ data getters create empty objects on first access, so callers such as TrackingHelper get
 * a non-null object with an id of "". getConnections has no such fallback and returns null when
 * the server sent no connections.
 */
package com.rennovia.sdk.models;

import java.io.Serializable;

public class CydevanUserModel implements Serializable{
    
    /**
     * An inner, non-static class, so each instance belongs to an enclosing user. id starts as ""
     * when the JSON does not set it.
     */
    public class FacebookData implements Serializable{
        public String id = "";
        public String urlAvatarImage;
        public String firstName;
        public String lastName;
        public String locale;
        public String gender;
        public String getUrlAvatarImage() { return urlAvatarImage; }
        public String getId() {return id;}
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getLocale() { return locale; }
        public String getGender() { return gender; }
    }
    
    public class GPlusData implements Serializable{
        private String id = "";
        public String getId() {return id;}
    }
    
    public class CydevanConnection implements Serializable{
        /**
         * 1 means connected, and any other value reads as false. setHasFacebook sets only the
         * Facebook flag.
         */
        private int hasFacebook;
        private int hasGplus;
        public boolean hasFacebook() {return hasFacebook==1;}
        public void setHasFacebook(){hasFacebook = 1;}
        public boolean hasGooglePlus() { return hasGplus == 1; }
    }
    
    private String userId;
    private FacebookData facebookData;
    private GPlusData gplusData;
    private CydevanConnection connections;
    /**
     * Defaults to 0, so a user whose JSON lacks these fields is neither a guest nor new.
     */
    private int isGuest = 0;
    private int isNew = 0;
    /**
     * Stays false until setGotWarnedAboutAccountLoose is called. It is not set from the server's
     * flags.
     */
    private boolean gotWarned = false;
    
    
    /**
     * Creates and keeps an empty FacebookData on first access, so repeated calls return the same
     * object.
     */
    public FacebookData getFacebookData() { 
    	if(facebookData == null){
    		facebookData = new FacebookData();
    	}
    	return facebookData; 
    }
    public GPlusData getGPlusData() {
    	if(gplusData == null){
    		gplusData = new GPlusData();
    	}
    	return gplusData;
    }
    public CydevanConnection getConnections() { return connections;}
    public boolean isGotWarned() { return gotWarned;}
    public void setGotWarnedAboutAccountLoose(boolean b){ gotWarned = b;}
    public String getUserId() { return userId; }
    public boolean isGuest(){ return isGuest == 1; }
    public boolean isNew(){ return isNew == 1; }
}
