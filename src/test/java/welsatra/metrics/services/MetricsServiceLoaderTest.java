/*
 * Checks that MetricsService picks up a provider registered through a META-INF/services entry and
 * passes itself to it, so the provider can read the filter. Once metrics are off, the service
 * returns NoOpMetrics even though a provider is installed. The entry is seen only through a class
 * loader that is the thread's context loader while the service is built.
 */
package welsatra.metrics.services;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import welsatra.metrics.noop.NoOpMetrics;

/**
 * Registers a provider for the thread's context class loader only while the service is built, so
 * the other tests still find none.
 */
public class MetricsServiceLoaderTest extends AbstractMetricsUnitTest{

    @Rule
    public final TemporaryFolder _folder = new TemporaryFolder();

    @Test
    public void testInstalledProvider() throws Exception{
        File entry = new File(_folder.newFolder("META-INF", "services"), MetricsServiceProvider.class.getName());
        // The entry's content is the provider's class name, which ServiceLoader instantiates.
        Files.write(entry.toPath(), RecordingProvider.class.getName().getBytes(StandardCharsets.UTF_8));
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        MetricsService service;
        // The parent is the current loader, so RecordingProvider resolves from the test classpath
        // and the folder adds only the entry.
        try(URLClassLoader withProvider = new URLClassLoader(new URL[]{_folder.getRoot().toURI().toURL()}, loader)){
            thread.setContextClassLoader(withProvider);
            // The provider is looked up in the constructor, so the service keeps it after the
            // loader is restored.
            service = createSavableMetricsService();
        } finally {
            thread.setContextClassLoader(loader);
        }
        Predicate<String> filter = (name) -> true;
        service.setFilter(filter);

        Metrics metrics = service.createMetrics("path");
        Assert.assertSame(RecordingProvider.METRICS, metrics);
        // The provider reads the filter when createMetrics runs, so a filter set after
        // construction still reaches it.
        Assert.assertSame(filter, RecordingProvider._filter);
        // With no path the parent itself is given.
        Assert.assertSame(metrics, service.createMetrics(metrics));

        service.getConfig().setMetricsEnabled(false);
        Assert.assertEquals(NoOpMetrics.class, service.createMetrics("path").getClass());
        // With metrics off, even the call with no path returns a new NoOpMetrics rather than the
        // parent.
        Assert.assertNotSame(metrics, service.createMetrics(metrics));
    }

    public static class RecordingProvider implements MetricsServiceProvider{

        static final Metrics METRICS = new NoOpMetrics();

        /**
         * Static, since ServiceLoader creates the provider instance and the test holds no
         * reference to it.
         */
        static Predicate<String> _filter;

        @Override
        public Metrics createMetrics(MetricsService service, String... path){
            _filter = service.getFilter();
            return METRICS;
        }
    }
}
