package app.producer;

/**
 * One producer entry; {@link ProducerTriple} holds three of them.
 */
public class ProducerEntry {
}
