#!/usr/bin/env python3
"""Compile-closure check of the tree (javac + kotlinc, no Maven), in a work dir of your own; used to keep the pom's
left-out list (run genpom.py after it). Run from anywhere; ROOT defaults to this checkout.
Usage: closure.py WORKDIR [--res] [--only FILE...]
  WORKDIR: your own dir, e.g. /tmp/agent-x (holds target/, R, class output, logs).
  --res: (re)make R + AAR classes there first (run after you add resources; first run does it anyway).
Starts from every .java/.kt file under src/main/java and stubs (or those given with --only, plus every
stubs/ file), drops each file with an error, and repeats until all that is left compiles together.
Writes WORKDIR/good.txt (files that compile), WORKDIR/bad.txt, and WORKDIR/err*.txt (javac/kotlinc output per round;
err-j0.txt / err-k0.txt are the first round, with every file in)."""
import subprocess, re, sys, os, glob
ROOT = os.environ.get('ROOT', os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))); os.chdir(ROOT)
W = os.path.abspath(sys.argv[1]); args = sys.argv[2:]
os.makedirs(W, exist_ok=True)
T = W + '/target'
if '--res' in args or not os.path.exists(T + '/generated-sources/r'):
    subprocess.run(['bash', 'build/resources.sh'], env=dict(os.environ, T=T, AARS=ROOT + '/target/aars'), check=True,
                   stdout=subprocess.DEVNULL)
M2 = os.path.expanduser('~/.m2/repository/')
if not os.path.exists(W + '/cp.txt'):  # compile class path (needs `mvn initialize` once, for target/aars)
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + W + '/cp.txt', '-Dmdep.includeScope=compile'], check=True, stdout=subprocess.DEVNULL)
cp = open(W + '/cp.txt').read().strip() + ':' + T + '/classes'
KC = ':'.join(M2 + p for p in ['org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.10/kotlin-compiler-embeddable-2.2.10.jar',
    'org/jetbrains/kotlin/kotlin-stdlib/2.2.10/kotlin-stdlib-2.2.10.jar', 'org/jetbrains/kotlin/kotlin-script-runtime/2.2.10/kotlin-script-runtime-2.2.10.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar', 'org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.10/kotlin-daemon-embeddable-2.2.10.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar', 'org/jetbrains/annotations/24.1.0/annotations-24.1.0.jar', 'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar'])
def find(d, ext):
    return subprocess.run("find %s -name '*.%s'" % (d, ext), shell=True, capture_output=True, text=True).stdout.split()
if '--only' in args:
    only = args[args.index('--only') + 1:]
    cur = set(only) | set(find('stubs', 'java')) | set(find('stubs', 'kt'))
else:
    cur = set(find('src/main/java', 'java') + find('src/main/java', 'kt') + find('stubs', 'java') + find('stubs', 'kt'))
gen = find(T + '/generated-sources/r', 'java')
allfiles = set(cur)
need_k = True; jchanged = False
ko = W + '/kout'
for it in range(200):
    kts = sorted(f for f in cur if f.endswith('.kt')); javas = sorted(f for f in cur if f.endswith('.java'))
    bad = set()
    if need_k and kts:
        subprocess.run(['rm', '-rf', ko])
        open(W + '/kfiles.txt', 'w').write('\n'.join(kts + javas + gen))
        r = subprocess.run(['java', '-Xmx3g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-jvm-target', '17',
                            '-cp', cp, '-d', ko, '@' + W + '/kfiles.txt'], capture_output=True, text=True)
        open(W + '/err-k%d.txt' % it, 'w').write(r.stderr)
        for line in r.stderr.splitlines():
            m = re.match(r'^(\S+\.kt):\d+:\d+: error:', line)
            if m: bad.add(os.path.relpath(m.group(1)))
        if r.returncode != 0 and not bad:
            print(r.stderr[-3000:]); sys.exit(1)
        print('round', it, 'kotlin files', len(kts), 'with errors', len(bad), flush=True)
        if bad:
            cur -= bad
            continue
        need_k = False
    subprocess.run(['rm', '-rf', W + '/jout'])
    open(W + '/jfiles.txt', 'w').write('\n'.join(javas + gen))
    r = subprocess.run(['javac', '-d', W + '/jout', '-cp', cp + ':' + ko, '-implicit:none', '-proc:none', '-nowarn', '-Xmaxerrs', '100000',
                        '-encoding', 'UTF-8', '@' + W + '/jfiles.txt'], capture_output=True, text=True)
    open(W + '/err-j%d.txt' % it, 'w').write(r.stderr)
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+\.java):\d+: error:', line)
        if m: bad.add(os.path.relpath(m.group(1)))
    print('round', it, 'java files', len(javas), 'with errors', len(bad), flush=True)
    if r.returncode != 0 and not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    if bad:
        if not (bad & cur):
            print('errors outside the set (e.g. generated R):'); print(r.stderr[-3000:]); sys.exit(1)
        cur -= bad; jchanged = True
        continue
    if jchanged and kts:
        need_k = True; jchanged = False
        continue
    break
open(W + '/good.txt', 'w').write('\n'.join(sorted(cur)) + '\n')
open(W + '/bad.txt', 'w').write('\n'.join(sorted(allfiles - cur)) + '\n')
print('compile:', len(cur), ' left out:', len(allfiles - cur))
