/*
 * Names each tracked object type; the constants pair in order with ActivityKey keys, e.g. REVIEW
 * with "review.publish".
 */
package com.braridor.pokeratlasmobile.object.enums;

public enum TrackableType {
	USER("User"),
	TABLE_TALK("TableTalk"),
	TABLE_TALK_COMMENT("TableTalkComment"),
	FAVORITE("Favorite"),
	CHECK_IN("CheckIn"),
	REVIEW("Review"),
	WAITLIST_REGISTRATION("WaitlistRegistration");
	
	private String name;
	
	private TrackableType(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
