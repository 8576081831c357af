#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR that copy-dependencies put in <build>/aars: its classes.jar and libs/*.jar into
   <build>/classes (on every class path), its res/ into <build>/aar/<name>/res with the rewrites Debian's
   aapt 1 needs.
2. Copies src/main/java, stubs/java and the classes protoc makes of stubs/proto into
   <build>/included-src, less the patterns of the leave-out list (build/leave-out.txt, or the file named
   by $LEAVE_OUT).
3. Links src/main/res with the libraries' res/ through aapt into <build>/resources.ap_ and R.txt.
4. Writes an R class for each R package of the app (all symbols) and of each library (its own symbols),
   all with the ids of the one R.txt; a package whose R.java stands in the sources keeps its own.
   Program A's R classes point the names both programs use for different layouts at A's degen_ copies.
5. Writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
ARouter 1.5.2 is built against the old support library; as Android's jetifier does, its classes are
rewritten to name the AndroidX classes (JETIFY), so that its fragment routes hand their arguments on.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# R packages of the app's own code: each gets every resource of the app.
APP_PACKAGES = [
    "com.garnetra.elabor", "com.bashfu.degen", "com.wp.host", "com.wk.wallpaper", "com.wk.wallpaper.touch",
    "com.wk.wallpapersdk", "com.wk.theme", "com.wk.ai", "com.elteren.wp", "com.google.base",
    "com.syteza.server.ctseligib.a", "com.tools.base", "com.telravik.tool", "com.telravik.tool.base",
    "com.elravo.pushactivity", "cn.prisanex.notification",
    # the scene SDK's R packages that the code imports (its stand-in is in stubs/java/com/xiang)
    "com.xiang.yun", "com.xiang.yun.base", "com.xiang.yun.support", "com.xiang.yun.major.adunit.baiducore",
    "com.xiang.yun.major.adunit.kuaishoucore",
]


# Program A's R packages. The two programs were separate apps and name two different layouts alike;
# in one res/ program A's copies are called degen_<name>, and A's R classes give <name> their ids.
PROGRAM_A_PACKAGES = {"com.bashfu.degen", "com.elteren.wp", "com.google.base"}
PROGRAM_A_OWN = {("layout", "activity_main"), ("layout", "fragment_video_player")}


def read_patterns():
    path = os.environ.get("LEAVE_OUT") or os.path.join(BASE, "build", "leave-out.txt")
    patterns = []
    with open(path, encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                patterns.append(line)
    return patterns


def matches(rel, p):
    return rel.startswith(p[:-2]) if p.endswith("/**") else fnmatch.fnmatchcase(rel, p)


def left_out(rel, patterns):
    """A file is left out when a pattern names it and no "!pattern" line takes it back in."""
    if any(p.startswith("!") and matches(rel, p[1:]) for p in patterns):
        return False
    return any(not p.startswith("!") and matches(rel, p) for p in patterns)


def protoc():
    """Java classes of the stand-in message beans in stubs/proto (Debian's protoc), or None."""
    protos = os.path.join(BASE, "stubs", "proto")
    files = sorted(f for f in os.listdir(protos) if f.endswith(".proto")) if os.path.isdir(protos) else []
    if not files:
        return None
    out = os.path.join(BUILD, "proto-java")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    subprocess.run(["protoc", "--java_out=" + out, "-I", protos] + [os.path.join(protos, f) for f in files], check=True)
    return out


def copy_sources():
    patterns = read_patterns()
    dest = os.path.join(BUILD, "included-src")
    shutil.rmtree(dest, ignore_errors=True)
    count = 0
    roots = [os.path.join(BASE, "src", "main", "java"), os.path.join(BASE, "stubs", "java"), protoc()]
    for root in [r for r in roots if r]:
        for dirpath, _, files in os.walk(root):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                src = os.path.join(dirpath, name)
                rel = os.path.relpath(src, root).replace(os.sep, "/")
                if left_out(rel, patterns):
                    continue
                target = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(src, target)
                count += 1
    print(f"android.py: {count} source files in the build, {len(patterns)} leave-out patterns")
    return dest


def rewrite_res(res):
    """The few rewrites that Debian's aapt 1 needs in library resources."""
    for dirpath, dirnames, files in os.walk(res):
        for d in list(dirnames):
            m = re.search(r"-v(\d+)$", d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(dirpath, d))
                dirnames.remove(d)
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(dirpath, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = new.replace(' android:lStar="', ' tools_lStar="') if "android:lStar" in new else new
            new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
            new = re.sub(r'<macro [^>]*>[^<]*</macro>', "", new)
            if "/layout" in dirpath or "/drawable" in dirpath:
                new = new.replace('"@id/', '"@+id/')
            if "<declare-styleable" in new:
                def fix(block):
                    seen = set()
                    out = []
                    for line in block.group(0).split("\n"):
                        m = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
                        if m:
                            if m.group(1) in seen:
                                continue
                            seen.add(m.group(1))
                            if m.group(1).startswith("android:"):
                                line = re.sub(r'\s+format="[^"]*"', "", line)
                        out.append(line)
                    return "\n".join(out)
                new = re.sub(r"<declare-styleable.*?</declare-styleable>", fix, new, flags=re.S)
            if "tools_lStar" in new:
                new = re.sub(r'\s*tools_lStar="[^"]*"', "", new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


# The support-library names ARouter's classes use, and their AndroidX names (as Android's jetifier maps them).
JETIFY_CLASSES = "com/alibaba/android/arouter/"
JETIFY = [(b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
          (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
          (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
          (b"android/support/annotation/", b"androidx/annotation/")]


def jetify(path):
    """Rewrites the support-library names in the constant pool of one class file."""
    with open(path, "rb") as f:
        data = f.read()
    if b"android/support/" not in data:
        return
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    out += data[pos:]
    with open(path, "wb") as f:
        f.write(out)


def unpack_aars():
    """Returns [(package, R.txt path, res dir or None)] of the libraries."""
    aars = os.path.join(BUILD, "aars")
    classes = os.path.join(BUILD, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        out = os.path.join(BUILD, "aar", name[:-4])
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            if os.path.isdir(os.path.join(out, "libs")):
                jars += [os.path.join(out, "libs", j) for j in os.listdir(os.path.join(out, "libs")) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith("/") or member.startswith("META-INF/MANIFEST"):
                                continue
                            z.extract(member, classes)
                            if member.startswith(JETIFY_CLASSES) and member.endswith(".class"):
                                jetify(os.path.join(classes, member))
            if os.path.isdir(os.path.join(out, "res")):
                rewrite_res(os.path.join(out, "res"))
            open(stamp, "w").close()
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(out, "res")
        libs.append((package, os.path.join(out, "R.txt"), res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def aapt(libs):
    gen = os.path.join(BUILD, "aapt-gen")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "--output-text-symbols", gen, "-F", os.path.join(BUILD, "resources.ap_")]
    app_res = os.path.join(BASE, "src", "main", "res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for _, _, res in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    return os.path.join(gen, "R.txt")


def parse_rtxt(path):
    """[(java type, type, name, value)] in file order."""
    rows = []
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                rows.append(tuple(parts))
    return rows


def write_r(package, rows, dest):
    by_type = {}
    for jtype, rtype, name, value in rows:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = [f"package {package};", "", "public final class R {", "  private R() {}"]
    for rtype in sorted(by_type):
        lines.append(f"  public static final class {rtype} {{")
        lines.append(f"    private {rtype}() {{}}")
        for jtype, name, value in by_type[rtype]:
            if jtype == "int[]":
                lines.append(f"    public static final int[] {name} = {value};")
            else:
                lines.append(f"    public static final int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    out = os.path.join(dest, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def write_r_classes(rtxt, libs, sources):
    dest = os.path.join(BUILD, "generated-sources", "r")
    shutil.rmtree(dest, ignore_errors=True)
    rows = parse_rtxt(rtxt)
    ids = {(r[1], r[2]): r for r in rows}
    own = set()
    for dirpath, _, files in os.walk(sources):
        if "R.java" in files:
            own.add(os.path.relpath(dirpath, sources).replace(os.sep, "."))
    done = set()
    own_a = {(t, n): ids[(t, "degen_" + n)][3] for t, n in PROGRAM_A_OWN if (t, "degen_" + n) in ids}
    rows_a = [(j, t, n, own_a.get((t, n), v)) for j, t, n, v in rows]
    for package in APP_PACKAGES:
        if package not in own:
            write_r(package, rows_a if package in PROGRAM_A_PACKAGES else rows, dest)
            done.add(package)
    for package, lib_rtxt, _ in libs:
        if package in done or package in own or not os.path.exists(lib_rtxt):
            continue
        wanted = [ids[(r[1], r[2])] for r in parse_rtxt(lib_rtxt) if (r[1], r[2]) in ids]
        write_r(package, wanted, dest)
        done.add(package)


def test_config():
    d = os.path.join(BUILD, "classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(BUILD, 'resources.ap_')}\n")
        f.write("android_custom_package=com.garnetra.elabor\n")


def main():
    libs = unpack_aars()
    sources = copy_sources()
    rtxt = aapt(libs)
    write_r_classes(rtxt, libs, sources)
    test_config()


if __name__ == "__main__":
    main()
