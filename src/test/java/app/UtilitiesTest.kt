/*
 * Checks small helpers one by one: the md5 digest, null-first comparison, a ViewModel factory
 * built from initializers, ResultCallback's delivery, SampleBuffer cloning, and SampleDemo's
 * printed line and wrapped exception.
 */
package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.compare.compareNullsFirst
import app.compare.naturalOrder
import app.voice.Md5Util.md5
import app.voice.ResultCallback
import callback.ResultSink
import com.elretra.voicetotext.sample.demo.SampleDemo
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.*
import org.junit.Test
import speech.client.SampleBuffer
import viewmodel.initializers.ViewModelFactoryBuilder

class UtilitiesTest {
    @Test fun md5KeepsLeadingZerosAndHashesNullAsEmpty() {
        // The expected digest begins with 00, so a hex conversion that dropped leading zeros would
        // give a shorter string and fail.
        assertEquals("006f52e9102a8d3be2fe5614f42ba989", md5("168"))
        // null must be hashed as empty input rather than throw.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", md5(null))
    }

    @Test fun comparisons() {
        assertEquals(listOf("a", "b", "c"), listOf("b", "c", "a").sortedWith(naturalOrder()))
        // A null sorts before any string and two nulls compare equal, while two strings keep their
        // natural order.
        assertTrue(compareNullsFirst(null, "a") < 0)
        assertTrue(compareNullsFirst("a", null) > 0)
        assertEquals(0, compareNullsFirst<String>(null, null))
        assertTrue(compareNullsFirst("a", "b") < 0)
    }

    class A(val name: String?) : ViewModel()
    class B : ViewModel()

    @Test fun viewModelFactoryCreatesOnlyAddedClasses() {
        /**
         * A custom key lets A's initializer read a value from the extras, which shows that the
         * extras reach it as receiver.
         */
        val key = object : CreationExtras.Key<String> {}
        val factory = ViewModelFactoryBuilder().apply {
            addInitializer(A::class) { A(this[key]) }
            addInitializer(B::class) { B() }
        }.build()
        val extras = MutableCreationExtras().apply { set(key, "x") }
        assertEquals("x", factory.create(A::class.java, extras).name)
        assertEquals(B::class.java, factory.create(B::class.java, CreationExtras.Empty).javaClass)
        /**
         * ViewModel itself was never added, so asking for it throws even though A and B are its
         * subclasses.
         */
        assertThrows(IllegalArgumentException::class.java) {
            factory.create(ViewModel::class.java, CreationExtras.Empty)
        }
    }

    @Test fun resultCallbackDeliversOnSuccessOnly() {
        val calls = mutableListOf<Pair<List<String>, Boolean>>()
        val results = listOf("hi")
        val callback = ResultCallback(ResultSink { r, ok -> calls += r to ok }, results)
        // onError passes nothing to the sink; only onSuccess delivers the results, paired with
        // true.
        callback.onError()
        assertTrue(calls.isEmpty())
        callback.onSuccess()
        assertEquals(listOf(results to true), calls)
        // With a null sink, onSuccess must still return without throwing.
        ResultCallback(null, results).onSuccess()
    }

    @Test fun sampleBufferCloneSharesNoSamples() {
        val original = SampleBuffer(shortArrayOf(1, 2))
        val copy = original.clone()
        // Writing to the copy's samples leaves the original's untouched, so clone copies the array
        // too.
        copy.samples[0] = 9
        assertArrayEquals(shortArrayOf(1, 2), original.samples)
        assertArrayEquals(shortArrayOf(9, 2), copy.samples)
    }

    @Test fun sampleDemo() {
        val out = ByteArrayOutputStream()
        val old = System.out
        // System.out is swapped to capture the printed line and restored in finally, so a failure
        // can't leave later output going into the buffer.
        System.setOut(PrintStream(out, true))
        try {
            SampleDemo.printHello(null)
        } finally {
            System.setOut(old)
        }
        assertEquals("Hello" + System.lineSeparator(), out.toString())
        val e = assertThrows(RuntimeException::class.java) { SampleDemo().throwWrapped() }
        assertEquals(Exception::class.java, e.cause!!.javaClass)
        assertEquals("Failed", e.cause!!.message)
    }
}
