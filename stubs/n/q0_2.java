// Stand-in for the obfuscated nullable annotation that Pigeon.java uses (its library is served by
// no registry).
package n;

public @interface q0_2 {}
