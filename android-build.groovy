// Run by gmavenplus-plugin (goal execute, phase generate-sources); Maven has resolved test-scope deps by then.
// 1. Unpack each resolved AAR into target/aars/, point its Maven artifact at classes.jar and give it a handler
//    that puts it on the class path. Maven resolves a project's dependencies once per build, and the compiler
//    and surefire read these same Artifact objects, so the change holds for the whole `mvn test` run.
// 2. Run Debian's aapt over src/main/res + each non-test AAR's res/ -> app R.java, R.txt, target/resources.ap_.
//    Library R classes (androidx.appcompat.R, ...) come from each AAR's R.txt, valued from the app's R.txt
//    (the same result as aapt --extra-packages, but small: only each library's own symbols).
// 3. Write com/android/tools/test_config.properties so Robolectric loads the binary resources.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

File base = project.basedir
File target = new File(project.build.directory)
String appPackage = project.properties['android.package']
def handler = { String type -> def h = new DefaultArtifactHandler(type); h.addedToClasspath = true; h.language = 'java'; h }

// aapt v1 rejects some aapt2-isms found in AAR res/values*/*.xml: <id name="x"/> (wants <item type="id">),
// an <attr> listed twice in one <declare-styleable>, and a format on an android: attr inside a styleable.
def fixValuesXml = { File f ->
    def dbf = DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    def doc = dbf.newDocumentBuilder().parse(f)
    boolean changed = false
    def elements = { node -> def l = node.childNodes; (0..<l.length).collect { l.item(it) }.findAll { it.nodeType == 1 } }
    elements(doc.documentElement).each { el ->
        if (el.nodeName == 'id') {
            doc.renameNode(el, null, 'item').setAttribute('type', 'id'); changed = true
        } else if (el.nodeName == 'declare-styleable') {
            def seen = [] as Set
            elements(el).findAll { it.nodeName == 'attr' }.each { at ->
                String name = at.getAttribute('name')
                if (!seen.add(name)) { el.removeChild(at); changed = true }
                else if (name.startsWith('android:') && at.hasAttribute('format')) { at.removeAttribute('format'); changed = true }
            }
        }
    }
    if (changed) TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(f))
}

// The support-library names those AARs use, and their AndroidX classes
def jetifyMap = ['android/support/annotation/': 'androidx/annotation/',
                 'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
                 'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
                 'android/support/v4/app/': 'androidx/fragment/app/',
                 'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
                 'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
                 'android/support/v4/view/': 'androidx/core/view/',
                 'android/support/v4/widget/': 'androidx/core/widget/',
                 'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
                 'android/support/v7/app/': 'androidx/appcompat/app/',
                 'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar']
def jetify = { File jar ->
    def remapper = new org.objectweb.asm.commons.Remapper() {
        String map(String name) {
            def e = jetifyMap.find { name.startsWith(it.key) }
            e ? e.value + name.substring(e.key.length()) : name
        }
    }
    File out = new File(jar.path + '.tmp')
    new ZipFile(jar).withCloseable { zip ->
        new java.util.zip.ZipOutputStream(new FileOutputStream(out)).withCloseable { zos ->
            zip.entries().each { e ->
                byte[] bytes = zip.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def writer = new org.objectweb.asm.ClassWriter(0)
                    new org.objectweb.asm.ClassReader(bytes).accept(new org.objectweb.asm.commons.ClassRemapper(writer, remapper), 0)
                    bytes = writer.toByteArray()
                }
                zos.putNextEntry(new java.util.zip.ZipEntry(e.name)); zos.write(bytes); zos.closeEntry()
            }
        }
    }
    jar.delete(); out.renameTo(jar)
}

def unpack = { File aar, File dir ->
    File stamp = new File(dir, '.unpacked')
    String stampText = aar.name + ' fixes-v3'
    if (stamp.isFile() && stamp.text == stampText && stamp.lastModified() >= aar.lastModified()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().findAll { !it.directory }.each { e ->
            String n = e.name
            if (n in ['classes.jar', 'AndroidManifest.xml', 'R.txt'] || n.startsWith('res/') || n.startsWith('libs/')) {
                File out = new File(dir, n)
                out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
            }
        }
    }
    new File(dir, 'res').listFiles()?.each { rd ->
        rd.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            if (rd.name.startsWith('values')) fixValuesXml(f)
            // aapt1 wants an id to exist before "@id/x" names it; aapt2 allows forward references
            else if (f.text.contains('"@id/')) f.text = f.text.replace('"@id/', '"@+id/')
        }
    }
    // Some AARs on Maven Central (SmartRefreshLayout) still name the old support library: map those
    // names to AndroidX in their classes, as Gradle's jetifier would
    File classesJar = new File(dir, 'classes.jar')
    if (classesJar.isFile() && new ZipFile(classesJar).withCloseable { z -> z.entries().any { !it.directory && it.name.endsWith('.class') && new String(z.getInputStream(it).bytes, 'ISO-8859-1').contains('android/support/') } }) jetify(classesJar)
    stamp.text = stampText
}

List<String> resDirs = []
Map<String, List<File>> libRTxt = [:].withDefault { [] }   // library package -> R.txt files
List extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    unpack(a.file, dir)
    File classesJar = new File(dir, 'classes.jar')
    if (!classesJar.isFile()) throw new IllegalStateException("no classes.jar in ${a.file}")
    a.file = classesJar
    a.artifactHandler = handler('aar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}-${j.name - '.jar'}", a.version, a.scope, 'jar', null, handler('jar'))
        extra.file = j
        extraJars << extra
    }
    if (a.scope == 'test') return            // test-only AARs (androidx.test:monitor): classes only
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res.path
    File rTxt = new File(dir, 'R.txt')
    def m = new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/
    if (rTxt.isFile() && rTxt.length() > 0 && m.find() && m.group(1) != appPackage) libRTxt[m.group(1)] << rTxt
}

// ---- aapt ----
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File assets = new File(base, 'src/main/assets')
File rDir = new File(target, 'generated-sources/r')
File symbols = new File(target, 'aapt-symbols')
File apk = new File(target, 'resources.ap_')
rDir.deleteDir(); rDir.mkdirs(); symbols.mkdirs()
List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', manifest.path, '-I', project.properties['android.frameworkRes'],
                    '-S', new File(base, 'src/main/res').path] + resDirs.collectMany { ['-S', it] } +
                   (assets.isDirectory() ? ['-A', assets.path] : []) +
                   ['-J', rDir.path, '--output-text-symbols', symbols.path, '-F', apk.path]
new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String output = proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + output)

// ---- library R classes from AAR R.txt + app R.txt ----
Map<String, String> appSymbols = [:]      // "type name" -> "int 0x7f01..." / "int[] { ... }"
new File(symbols, 'R.txt').eachLine { l -> def p = l.split(' ', 4); appSymbols[p[1] + ' ' + p[2]] = p[0] + ' ' + p[3] }
libRTxt.each { pkg, files ->
    Map<String, Set<String>> byType = new TreeMap().withDefault { new TreeSet() }
    files.each { f -> f.eachLine { l -> def p = l.split(' ', 4); if (appSymbols[p[1] + ' ' + p[2]]) byType[p[1]] << p[2] } }
    def src = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, names ->
        src << "  public static final class ${type} {\n"
        names.each { n -> def (jt, v) = appSymbols[type + ' ' + n].split(' ', 2); src << "    public static final ${jt} ${n} = ${v};\n" }
        src << "  }\n"
    }
    File out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = src << "}\n"
}
// The first commit's own com/zalvodex/acuramanager/R.java and R$*.java sit in src/main/java under the
// same binary names, out of the build: so aapt's R classes are compiled here, apart, and put on the
// class path as one more artifact rather than added as a source root.
File rClasses = new File(target, 'r-classes')
rClasses.deleteDir(); rClasses.mkdirs()
def javac = javax.tools.ToolProvider.systemJavaCompiler
List<String> rSources = []
rDir.eachFileRecurse { if (it.name.endsWith('.java')) rSources << it.path }
if (javac.run(null, null, null, (['-nowarn', '-d', rClasses.path, '--release', '11'] + rSources) as String[]) != 0)
    throw new IllegalStateException('javac failed on the generated R classes')
def rArtifact = new DefaultArtifact(project.groupId, 'generated-r', project.version, 'compile', 'jar', null, handler('jar'))
rArtifact.file = rClasses
project.resolvedArtifacts = new LinkedHashSet(project.artifacts + extraJars + [rArtifact])

// ---- Robolectric binary-resources config ----
File cfgDir = new File(target, 'generated-test-resources/robolectric')
File cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
project.addTestResource(new Resource(directory: cfgDir.path))
log.info("android-build: ${project.artifacts.count { it.type == 'aar' }} AARs on the class path, " +
         "${resDirs.size()} AAR res dirs, ${libRTxt.size()} library R classes")
