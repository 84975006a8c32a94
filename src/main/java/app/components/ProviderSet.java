/*
 * A set of pending providers, created empty, next to a values set that stays null until it is
 * assigned.
 */
package app.components;

import app.inject.InstanceProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Providers wait in pendingProviders until the set is resolved, when values is made.
 */
public final class ProviderSet {
   public Set<Object> values;
   public final Set<InstanceProvider> pendingProviders = new HashSet<>();
}
