package eu.davidea.flexibleadapter.items;

/**
 * Stand-in for FlexibleAdapter's base item type; the app only names it as a type argument.
 */
public abstract class AbstractFlexibleItem {
}
