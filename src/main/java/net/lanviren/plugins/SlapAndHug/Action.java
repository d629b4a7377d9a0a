package net.lanviren.plugins.SlapAndHug;

/**
 * <b>Action</b>
 * 
 * <p><i>Action </i>is an enumeration class which holds all possible
 * functions of this plugin.</p>
 * <p>Every function is given a specific 'id'</p>
 * 
 */
public enum Action {
	//------------//
	// ACCESSIBLE //
	//------------//
	
	KISS(0),
	SLAP(1),
	HUG(2),
	
	
	/**
	 * Has no broadcast text, so broadcastAction reaches its default case for it.
	 */
	CONFIG_RELOAD(3),
	;
	//-------//
	// LOGIC //
	//-------//
	private Action(int value) {
		id = value;
	}
	
	//------------//
	// ACCESSORS //
	//-----------//
	public int getId() {return id;}
	
	//-------//
	// DATA //
	//-----//
	int id;
}
