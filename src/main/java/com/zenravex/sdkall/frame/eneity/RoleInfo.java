/*
 * Holds the same five role fields as GameRoleInfo, without its info type.
 */
package com.zenravex.sdkall.frame.eneity;

/**
 * The game role sent to the ZenraVex SDK server.
 */
public class RoleInfo {
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String serverId;
    public String serverName;
}
