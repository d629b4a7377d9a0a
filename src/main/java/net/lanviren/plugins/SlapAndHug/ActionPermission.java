package net.lanviren.plugins.SlapAndHug;

/**
 * <b>ActionPermission</b>
 * 
 * <p><i>ActionPermission</i> is an enumeration class which holds all possible
 * permissions this plugin has.</p>
 * <p>Every permission is a node under 'SlapAndHug'</p>
 *
 */
public enum ActionPermission {
	//------------//
	// ACCESSIBLE //
	//------------//
	
	KISS(API.kissPermission),
	/**
	 * Each constant reads a field of API, so first use of this enum loads API along with its
	 * copies of the emoji markers.
	 */
	SLAP(API.slapPermission),
	HUG(API.hugPermission),
	
	CONFIG_RELOAD(API.configurationReloadPermission),
	;
	//-------//
	// LOGIC //
	//-------//
	private ActionPermission(String p) {
		permission = p;
	}
	
	//-------------//
	// ACCESSOR //
	//----------//
	public String getPermission() {
		return this.permission;
	}
	
	//------//
	// DATA //
	//----//
	String permission;
}
