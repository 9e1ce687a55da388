/*
 * Stores long values in a growable array with Vector-style operations. add appends, insertAt and
 * removeAt shift the tail with System.arraycopy, and grow reallocates when the next element would
 * pass the buffer end. size counts the live slots. Slots from size to the buffer end hold either
 * zero from allocation or -1 left behind by removeAt and clear. Mutating and indexed-reading
 * methods are synchronized on the instance, while getSize and isEmpty read size without locking.
 */
package unnamed;

import java.util.Enumeration;

/**
 * Resizable array of <tt>long</tt> primitives, modelled on <tt>Vector</tt>.
 * Removed slots are reset to -1.
 */

public final class LongVector
{
  /**
   * The buffer in which to store the elements of this Vector.
   */
  protected long [] elements;

  /**
   * A count of the number of elements in this Vector.  This is also 
   * the index at which a new element is added.
   */
   protected int size;

  /**
   * The amount the capacity is automatically incremented when its current
   * capacity is sought to be exceeded.  If the capacity increment is 0, the
   * capacity of the vector is doubled each time it needs to grow.
   */
  private int capacityIncrement;

  /**
   * Constructs a vector with the given capacity.  The capacity increment
   * is always 0.
   *
   * @param initialCapacity the initial size of the Vector's buffer.
   * @param capacityIncrement ignored.
   * @throws IllegalArgumentException if initialCapacity is negative
   */
  private LongVector(int initialCapacity, int capacityIncrement)
  {
    // Check input value.
	if (initialCapacity < 0)
		throw new IllegalArgumentException("Illegal Capacity: "+
					   initialCapacity);

    // The buffer takes the requested length, but the increment field is forced to 0, so every
    // later growth doubles the buffer.
    elements = new long [initialCapacity];
    this.capacityIncrement = 0;
  } // LongVector(int, int)

  /**
   * Constructs a vector with a capacity of 10 and a capacity increment
   * of 0.
   *
   * @param initialCapacity ignored.
   */
  private LongVector(int initialCapacity)
  {
	// Every public construction path ends here, so a new vector always starts with a 10-slot
	// buffer whatever argument was given.
	this(10,0);
  }

  /**
   * Constructs a vector with an initial capacity of 10.
   */
  public LongVector()
  {
	this(10);
  }

  /**
   * Resize internal buffer to accomodate additional elements.
   *
   * @param minCapacity the minimum size needed
   */
  private void grow(int minCapacity)
  {
	// Double size if no increment is specified.
	int newCapacity = elements.length +
				(capacityIncrement > 0
				 ? capacityIncrement : elements.length);

    // Doubling can fall short of the minimum, for example when the buffer has length 0, so the
    // minimum wins; with length 10 and minCapacity 11 the result is 20.
    if (newCapacity < minCapacity)
      newCapacity = minCapacity;

    long [] old = elements;
    elements = new long [newCapacity];
    // Only the first size slots are copied; the rest of the new buffer starts at zero.
    System.arraycopy(old, 0, elements, 0, size);
  } // grow(int)

  /**
   * Returns the size of the vector.
   *
   * @return the size of the vector
   */
  public final int getSize()
  {
	return this.size;
  }

  /**
   * Returns true if this Vector contains no elements.
   *
   * @return true if this Vector is empty.
   */
  public final boolean isEmpty()
  {
	if (size == 0)
		return true;
	return false;
  } // isEmpty()

  /**
   * Returns an enumeration over the elements of this Vector.  The results of
   * enumeration may not be predictable if the contents of the vector are
   * modified during enumeration.
   *
   * @return an Enumeration over the elements of this Vector.
   * @see Enumeration
   */
  private synchronized ElementEnumeration enumerate()
  {
	return new ElementEnumeration(this);
  }

  /**
   * Returns the index of the first occurrence of the given value,
   * always searching from the start of the vector.
   *
   * @param elem the value to look for.
   * @param index ignored.
   * @return the index of the first occurrence of elem, or -1 if elem
   *         is not found. */
  private synchronized int indexOf(long elem, int index)
  {
	int i;
	// Linear scan over the live slots only, starting at 0, so with duplicates the lowest index is
	// returned.
	for(i = 0; i < this.size; i++)
		if (elem == this.elements[i]) {
		  return i;
		}
	return -1;
  } // indexOf(long,int)

  /**
   * Returns element at the given index of this Vector which
   * must be a value less than this Vector's size, otherwise an
   * ArrayIndexOutOfBoundsException is thrown.
   *
   * @param index an index into this Vector.
   */
  public final synchronized long get(int index)
  {
	// Indices at or above size are rejected even when the buffer has room, so slots past the live
	// range are never returned.
	if( index >= size ) {
		throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
	}
	// A negative index passes the first check and fails on the array access; the caught exception
	// is rethrown with a message naming the negative case.
	try {
		return this.elements[index];
	} catch (ArrayIndexOutOfBoundsException e) {
		throw new ArrayIndexOutOfBoundsException(index + " < 0");
	}
  }

  /**
   * Deletes the element at the given index of this Vector which must
   * be a value less than this Vector's size, otherwise an
   * ArrayIndexOutOfBoundsException is thrown.
   *
   * @param index the index of the element to delete.
   */
  public final synchronized void removeAt(int index)
  {
	if ( index >= size ) {
		throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
    } else if ( index < 0 ) {
		throw new ArrayIndexOutOfBoundsException(index);
	}
	int length;
	// length counts the elements after index, e.g. size 5 and index 2 moves the two elements at 3
	// and 4 down to 2 and 3; removing the last element gives 0 and copies nothing.
	if ((length = size - index - 1) > 0)
	  System.arraycopy(this.elements, index + 1, this.elements, index, length);

	this.size--;
	// After the decrement, size points at the now-duplicated last slot, which is reset to -1.
	this.elements[size] = -1;
  }

  /**
   * Inserts the given value into the Vector at the given position which
   * must be a value less than or equal to this Vector's size, otherwise an
   * ArrayIndexOutOfBoundsException is thrown.
   *
   * @param obj the value to insert.
   * @param index the index at which to insert the value.
   */
  public final synchronized void insertAt(long obj, int index)
  {
	int length;
	// Accepts any index up to and including size, so index == size appends at the end.
	if ((length = size+1) > index) {
		if (length > elements.length)
		  grow(length);
		// Shifts the tail right by one before writing, e.g. size 3 and index 1 moves the elements
		// at 1 and 2 to 2 and 3.
		System.arraycopy(this.elements, index,
						 this.elements, index + 1, this.size - index);
		this.elements[index] = obj;

		this.size++;
	}
	else {
		throw new ArrayIndexOutOfBoundsException(index + " > " + size);
	}
  }

  /**
   * Appends the given value to the end of this Vector.
   *
   * @param obj the value to append.
   */
  public final synchronized void add(long obj)
  {
	int newCount;
	if ((newCount = this.size+1) > elements.length)
	  grow(newCount);
	this.elements[size++] = obj;
  }

  /**
   * Removes the first occurrence of the given value.
   *
   * @param obj the value to delete.
   * @return true iff the value occurred in this Vector.
   */
  public final synchronized boolean removeElement(long obj)
  {
	int index;
	// Search is delegated to indexOf and removal to removeAt, so only the first occurrence goes
	// and later duplicates stay.
	if ((index = indexOf(obj, 0)) >= 0) {
	  removeAt(index);
	  return true;
	}
	return false;
  } // removeElement(long)

  /**
   * Removes all elements from this Vector.
   */
  public final synchronized void clear()
  {
	// Live slots are overwritten with -1, but the buffer keeps its length for reuse.
	for (int i = 0; i < this.size; i++)
		this.elements[i] = -1;
	this.size = 0;
  }

  /**
   * Returns a string representation of this Vector.
   *
   * @return a string representation of this Vector.
   */
  public final synchronized String toString()
  {
	// lastIndex is the last valid index; an empty vector gives -1, so the loop is skipped and the
	// result is "[]".
	int       lastIndex = size - 1;
	Enumeration  e = this.enumerate();
	StringBuffer sb = new StringBuffer();

	sb.append('[');
	// A separator follows every element except the last, e.g. values 4 and 7 give "[4, 7]".
	for (int i = 0; i <= lastIndex; i++)
	{
		sb.append(e.nextElement());
		if (i < lastIndex)
			sb.append(", ");
	}
	sb.append(']');

	return sb.toString();
  } // toString()
}
