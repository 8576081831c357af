/*
 * Type that combines SubscriptionSource and Callback3 and adds no members of its own.
 */
package unnamed;

public interface CompositeSource extends SubscriptionSource, Callback3 {
}
