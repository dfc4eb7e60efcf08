/*
 * Holds three ProducerEntry values taken from positions 0, 1 and 2 of an array. The array needs at
 * least three elements, and any elements after the third are ignored.
 */
package app.producer;

public final class ProducerTriple {
    public final ProducerEntry first;
    public final ProducerEntry second;
    public final ProducerEntry third;

    public ProducerTriple(ProducerEntry[] producers) {
        this.first = producers[0];
        this.second = producers[1];
        this.third = producers[2];
    }

    public ProducerEntry getFirst() {
        return first;
    }

    public ProducerEntry getSecond() {
        return second;
    }

    public ProducerEntry getThird() {
        return third;
    }
}
