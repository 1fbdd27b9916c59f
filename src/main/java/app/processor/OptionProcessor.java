/*
 * Annotation processor that declares the options debug and verify but claims no annotations:
 * process returns false on each round, which leaves the annotations open to other processors.
 */
package app.processor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedOptions;
import javax.lang.model.element.TypeElement;

@SupportedOptions({"debug", "verify"})
public class OptionProcessor extends AbstractProcessor {
    // The synchronized wrapper guards single calls only; iterating still needs a lock on the list
    // itself.
    public final List<String> items = Collections.synchronizedList(new ArrayList<>());
    // HashMultimap keeps one copy of a repeated key-value pair.
    public final Multimap<String, String> itemsByKey = HashMultimap.create();

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        return false;
    }
}
