#!/usr/bin/env python3
"""Finds the largest part of the tree that compiles, for build/leave-out.txt.

    python3 build/find-leave-out.py BASE_LIST OUT_LIST BUILD_DIR [kapt]

Starts from BASE_LIST (leave-out patterns), builds with Maven into BUILD_DIR, adds every file that has a
compile error to the list, and builds again until the compile passes; OUT_LIST is the list it ends with.
A file added in a later round may only need a file added before it."""
import glob, os, re, shutil, subprocess, sys
base, out, builddir = sys.argv[1], sys.argv[2], sys.argv[3]
kapt = len(sys.argv) > 4 and sys.argv[4] == "kapt"
lines = [l.rstrip("\n") for l in open(base)]
extra = []
err_re = re.compile(r"included-src/([^:\s]+\.(?:kt|java))")
stub_re = re.compile(r"kaptStubs/compile/([^:\s]+)\.java")


def stub_source(rel):
    """The Kotlin file of a class whose kapt stub has an error."""
    src = os.path.join(builddir, "included-src")
    folder, name = os.path.split(rel)
    if os.path.exists(os.path.join(src, rel + ".kt")):
        return rel + ".kt"
    for f in sorted(os.listdir(os.path.join(src, folder))) if os.path.isdir(os.path.join(src, folder)) else []:
        if f.endswith(".kt") and re.search(r"\b(class|object|interface)\s+" + name + r"\b", open(os.path.join(src, folder, f), encoding="utf-8").read()):
            return os.path.join(folder, f)
    return None
for rnd in range(60):
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")
        if extra:
            f.write("# files with compile errors, or that need such a file (found by build/find-leave-out.py)\n" + "\n".join(extra) + "\n")
    # classes of an earlier round would stand in for files left out since: start each round clean
    shutil.rmtree(os.path.join(builddir, "classes"), ignore_errors=True)
    for stamp in glob.glob(os.path.join(builddir, "aar", "*", ".unpacked")):
        os.remove(stamp)
    cmd = ["mvn", "-B", "-q", "-Dbuild.dir=" + builddir, "compile"] + ([] if kapt else ["-Dkapt.phase=none"])
    env = dict(os.environ, LEAVE_OUT=out, MAVEN_OPTS="-Xmx6g")
    r = subprocess.run(cmd, cwd=os.path.dirname(os.path.dirname(os.path.abspath(__file__))), env=env, capture_output=True, text=True)
    log = r.stdout + r.stderr
    os.makedirs(builddir, exist_ok=True)
    open(os.path.join(builddir, f"round{rnd}.log"), "w").write(log)
    if r.returncode == 0:
        print(f"round {rnd}: compiles, {len(extra)} files added", flush=True)
        break
    bad = {m.group(1) for m in err_re.finditer(log)} | {stub_source(m.group(1)) for m in stub_re.finditer(log)}
    bad = sorted(b for b in bad - set(extra) if b)
    print(f"round {rnd}: {len(bad)} files with errors", flush=True)
    if not bad:
        print(log[-3000:]); break
    extra += bad
