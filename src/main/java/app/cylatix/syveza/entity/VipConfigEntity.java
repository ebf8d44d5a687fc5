/*
 * Carries the end of VIP validity as a raw string that is not parsed here.
 */
package app.cylatix.syveza.entity;

public class VipConfigEntity {
    public String vipValidEnd;
}
