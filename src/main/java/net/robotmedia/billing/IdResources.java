/*
 * Empty holder class that declares no id constants or other members.
 */
package net.robotmedia.billing;

public final class IdResources {
}
